/*
 * Supports no paging: getLimitString throws UnsupportedOperationException on every call, and the
 * constructor only calls the base constructor.
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * A SQL dialect for Sybase. 
 */

public class SybaseDialect extends Dialect {
    
    public SybaseDialect() {
        super();
    }

    @Override
    public String getLimitString(String sql, Integer offset, Integer limit) {
        throw new UnsupportedOperationException( "paged queries not supported" );
    }
}
