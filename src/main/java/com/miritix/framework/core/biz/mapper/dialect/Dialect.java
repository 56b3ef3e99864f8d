/*
 * Base for database-specific rewriters that add row skipping and limiting to a query.
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * dialect for database sql
 */
public abstract class Dialect {
	
	public abstract String getLimitString(String sql, Integer offsetSize,
			Integer limitSize);

	public enum Type {
		MYSQL,ORACLE;
	}

}
