/*
 * Builds a DynamicDataSource over three in-memory H2 databases. It checks that each new connection
 * goes to the database named by the current thread's CustomerContextHolder key, and that a null
 * key falls back to the default.
 */
package com.miritix.framework.core.biz.integration.dao.multids;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class DynamicDataSourceTest {

	private static DataSource h2(String name) {
		// DB_CLOSE_DELAY=-1 keeps each named in-memory database alive between connections.
		return new DriverManagerDataSource("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", "sa", "");
	}

	private static String databaseOf(DataSource dataSource) throws Exception {
		Connection connection = dataSource.getConnection();
		try {
			// The test expects H2 to report the database name, upper-cased, as the catalog; that
			// is how the chosen target is told apart.
			return connection.getCatalog();
		} finally {
			connection.close();
		}
	}

	@After
	public void clearKey() {
		// The key lives in a static ThreadLocal, so clearing it keeps it from leaking into later
		// tests on this thread.
		CustomerContextHolder.setCustomerType(null);
	}

	@Test
	public void routesEachConnectionByTheCurrentKey() throws Exception {
		DynamicDataSource dataSource = new DynamicDataSource();
		Map<Object, Object> targets = new HashMap<Object, Object>();
		targets.put("first", h2("first"));
		targets.put("second", h2("second"));
		dataSource.setTargetDataSources(targets);
		dataSource.setDefaultTargetDataSource(h2("fallback"));
		dataSource.afterPropertiesSet();

		CustomerContextHolder.setCustomerType("first");
		assertEquals("FIRST", databaseOf(dataSource));
		CustomerContextHolder.setCustomerType("second");
		assertEquals("SECOND", databaseOf(dataSource));
		CustomerContextHolder.setCustomerType(null);
		assertEquals("FALLBACK", databaseOf(dataSource));
	}
}
