/*
 * Exercises MybatisBaseDAOSupport through the BaseDAO interface against an H2 in-memory database,
 * with statements loaded from Person.xml. Each test starts from the same five rows, so ids, ages
 * and totals in the assertions can be worked out from the seed data.
 */
package com.miritix.framework.core.biz.integration.dao.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miritix.framework.core.biz.integration.dao.BaseDAO;
import com.miritix.framework.core.common.model.PageResult;
import com.miritix.framework.core.exception.DAOException;

import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class MybatisBaseDAOSupportTest {

	private BaseDAO dao;

	@Before
	public void setUp() throws Exception {
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:dao;DB_CLOSE_DELAY=-1", "sa", "");
		// The named database outlives its connections, so the table is dropped and recreated to
		// give every test the same starting rows.
		new JdbcTemplate(dataSource).execute("drop table if exists person; create table person (id int primary key, name varchar(20), age int)");
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setMapperLocations(new ClassPathResource("com/miritix/framework/core/biz/integration/dao/support/Person.xml"));
		MybatisBaseDAOSupport support = new MybatisBaseDAOSupport();
		support.setSqlSessionFactory(factory.getObject());
		support.afterPropertiesSet();
		dao = support;
		for (int i = 1; i <= 5; i++) {
			// Seeds ids 1 to 5, named p1 to p5, with age 20 + 5 * id, so the ages are 25, 30, 35,
			// 40 and 45.
			dao.saveEntity(new Person(i, "p" + i, 20 + i * 5));
		}
	}

	private static String ids(PageResult<Person> page) {
		StringBuilder ids = new StringBuilder();
		for (Person person : page.getListResult()) {
			ids.append(person.id).append(' ');
		}
		return ids.toString();
	}

	@Test
	public void savedEntitiesAreFoundUpdatedAndDeleted() {
		Person person = dao.findEntity(Person.class, 2);
		assertEquals("p2", person.name);
		assertEquals(Integer.valueOf(30), person.age);

		person.name = "renamed";
		dao.updateEntity(person);
		assertEquals("renamed", dao.findEntity(Person.class, 2).name);

		dao.deleteEntity(person);
		// Deletes by entity, by one id and by an id array; after these only id 1 remains.
		dao.deleteEntity(Person.class, 3);
		dao.deleteEntity(Person.class, new Object[] { 4, 5 });
		assertNull(dao.findEntity(Person.class, 2));
		assertEquals("1 ", ids(dao.listEntity(Person.class, 1, 10)));
	}

	@Test
	public void listEntityReturnsOnePageAndTheTotal() {
		// Page numbers start at 1: page 2 of size 2 skips ids 1 and 2, while the total still
		// counts all five rows.
		PageResult<Person> page = dao.listEntity(Person.class, 2, 2);
		assertEquals("3 4 ", ids(page));
		assertEquals(5, page.getTotalRecord());
	}

	@Test
	public void listEntityBindsQueryParamsInOrderAndSorts() {
		// LinkedHashMap keeps insertion order, so age descending is the main sort and id only
		// breaks ties.
		LinkedHashMap<String, String> order = new LinkedHashMap<String, String>();
		order.put("age", "desc");
		order.put("id", "asc");
		// Placeholders bind in array order: age >= 35 keeps ids 3, 4 and 5, and every name matches
		// p%. Age descending orders them 5, 4, 3, and page 1 of size 2 holds 5 and 4.
		PageResult<Person> page = dao.listEntity(Person.class, 1, 2, "where age >= ? and name like ?",
				new Object[] { 35, "p%" }, order);
		assertEquals("5 4 ", ids(page));
		assertEquals(3, page.getTotalRecord());
	}

	@Test
	public void failuresComeBackAsDAOException() {
		try {
			// Id 1 already exists, so the insert fails and the DAOException keeps the database
			// error as its cause.
			dao.saveEntity(new Person(1, "duplicate", 1));
			fail();
		} catch (DAOException e) {
			assertTrue(e.getCause() != null);
		}
		try {
			dao.findEntity(String.class, 1);
			fail();
		} catch (DAOException e) {
			// The expected message names the statement that was looked up: the entity's class name
			// followed by the method name.
			assertTrue(e.getMessage().contains("java.lang.String.findEntity"));
		}
	}
}
