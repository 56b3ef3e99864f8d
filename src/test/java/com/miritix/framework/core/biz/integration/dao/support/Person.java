/*
 * Row entity for the DAO tests; its public fields are what the Person.xml statements read and
 * fill.
 */
package com.miritix.framework.core.biz.integration.dao.support;

/**
 * 测试实体，对应 Person.xml 中的语句.
 */
public class Person {

	public Integer id;
	public String name;
	public Integer age;

	public Person() {
	}

	public Person(Integer id, String name, Integer age) {
		this.id = id;
		this.name = name;
		this.age = age;
	}
}
