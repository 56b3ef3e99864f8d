/*
 * Holds the data source key for each thread separately: a thread sees only the value it set
 * itself, and null until it sets one.
 */
package com.miritix.framework.core.biz.integration.dao.multids;

/**
 * 保存当前线程所用数据源的 key，DynamicDataSource 据此选择数据源.
 */
public class CustomerContextHolder {

	private static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

	public static void setCustomerType(String customerType) {
		contextHolder.set(customerType);
	}

	public static String getCustomerType() {
		return contextHolder.get();
	}
}
