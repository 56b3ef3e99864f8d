/*
 * Appends a limit clause to the otherwise unchanged query. Offset 20 and limit 10 give " limit 10
 * offset 20"; offset 0 gives only " limit 10".
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * A dialect for the PostgreSQL database.
 */
public class PostgreSQLDialect extends Dialect {

    @Override
    public String getLimitString(String sql, Integer offsetSize, Integer limitSize) {
        return new StringBuffer( sql.length()+20 )
           .append(sql)
           .append(offsetSize > 0 ? " limit " + limitSize + " offset " + offsetSize : " limit " + limitSize)
           .toString();
    }
 
}
