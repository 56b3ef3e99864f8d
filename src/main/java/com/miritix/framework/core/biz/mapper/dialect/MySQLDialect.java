/*
 * Appends " limit 20,10" style paging, or just " limit 10" at offset 0; a negative offset or limit
 * returns the query unchanged.
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * Dialect for MySQL.
 *
 */
public class MySQLDialect extends Dialect {

    @Override
    public String getLimitString(String sql, Integer offset, Integer limit) {
        if ( offset < 0 || limit < 0 ) { return sql; }
        if(offset > 0){
            sql += " limit " + offset + "," + limit;
        }else{
            sql += " limit " + limit;
        }

        return sql;
    }
}
