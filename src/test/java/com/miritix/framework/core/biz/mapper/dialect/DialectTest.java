/*
 * Pins the exact paging SQL each Dialect builds from a query, an offset and a row limit. It also
 * runs the H2 form on a real H2 database to check which rows it selects.
 */
package com.miritix.framework.core.biz.mapper.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class DialectTest {

	private static final String SQL = "select id, name from person order by id";

	@Test
	public void limitAndOffsetDialects() {
		// MySQL gives a bare limit at offset 0 and limit offset,count for a positive offset; a
		// negative offset leaves the query unchanged.
		assertEquals(SQL + " limit 10", new MySQLDialect().getLimitString(SQL, 0, 10));
		assertEquals(SQL + " limit 20,10", new MySQLDialect().getLimitString(SQL, 20, 10));
		assertEquals(SQL, new MySQLDialect().getLimitString(SQL, -1, 10));
		// PostgreSQL and H2 share the limit count offset form and drop the offset clause at 0.
		assertEquals(SQL + " limit 10", new PostgreSQLDialect().getLimitString(SQL, 0, 10));
		assertEquals(SQL + " limit 10 offset 20", new PostgreSQLDialect().getLimitString(SQL, 20, 10));
		assertEquals(SQL + " limit 10", new H2Dialect().getLimitString(SQL, 0, 10));
		assertEquals(SQL + " limit 10 offset 20", new H2Dialect().getLimitString(SQL, 20, 10));
		// HSQL puts paging right after select: top n at offset 0, otherwise limit offset n.
		assertEquals("select top 10 id, name from person order by id", new HSQLDialect().getLimitString(SQL, 0, 10));
		assertEquals("select limit 20 10 id, name from person order by id", new HSQLDialect().getLimitString(SQL, 20, 10));
	}

	@Test
	public void rowNumberDialects() {
		// Oracle trims the query and wraps it twice to number rows with rownum. The bounds stay
		// unevaluated sums, so offset 20 with limit 10 keeps rownum_ 21 to 30.
		assertEquals("select * from ( select row_.*, rownum rownum_ from ( " + SQL + " ) row_ ) where rownum_ > 20 and rownum_ <= 20+10",
				new OracleDialect().getLimitString("  " + SQL + " ", 20, 10));
		// Without distinct, DB2 adds a rownumber column ordered by the query's own order by. With
		// distinct it wraps the whole query and filters between offset+1 and offset+limit.
		assertEquals("select * from ( select rownumber() over(order by id) as rownumber_, id, name from person order by id ) as temp_ where rownumber_ <= 10",
				new DB2Dialect().getLimitString(SQL, 0, 10));
		assertEquals("select * from ( select rownumber() over() as rownumber_, row_.* from ( select distinct name from person order by name ) as row_ ) as temp_ where rownumber_ between 20+1 and 20+10",
				new DB2Dialect().getLimitString("select distinct name from person order by name", 20, 10));
	}

	@Test
	public void sqlServerPagesOnlyTheFirstPage() {
		assertEquals("select top 10 id, name from person order by id", new SQLServerDialect().getLimitString(SQL, 0, 10));
		// SQL Server writes top after distinct when the query starts with select distinct.
		assertEquals("select distinct top 10 name from person", new SQLServerDialect().getLimitString("select distinct name from person", 0, 10));
		// Only offset 20 is tried for these three dialects, and each must throw
		// UnsupportedOperationException.
		assertUnsupported(new SQLServerDialect());
		assertUnsupported(new DerbyDialect());
		assertUnsupported(new SybaseDialect());
	}

	private static void assertUnsupported(Dialect dialect) {
		try {
			dialect.getLimitString(SQL, 20, 10);
			fail(dialect.getClass().getSimpleName());
		} catch (UnsupportedOperationException e) {
			// expected
		}
	}

	@Test
	public void h2LimitStringRunsOnH2() throws Exception {
		// Without DB_CLOSE_DELAY this in-memory database is dropped when the connection closes, so
		// create table succeeds on every run.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:dialect", "sa", "");
		try {
			Statement statement = connection.createStatement();
			statement.execute("create table person (id int primary key, name varchar(20))");
			for (int i = 1; i <= 25; i++) {
				statement.execute("insert into person values (" + i + ", 'p" + i + "')");
			}
			ResultSet rs = statement.executeQuery(new H2Dialect().getLimitString(SQL, 20, 10));
			StringBuilder ids = new StringBuilder();
			while (rs.next()) {
				ids.append(rs.getInt("id")).append(' ');
			}
			// Only 25 rows exist, so offset 20 with limit 10 returns just the last five.
			assertEquals("21 22 23 24 25 ", ids.toString());
		} finally {
			connection.close();
		}
	}
}
