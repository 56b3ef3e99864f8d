/*
 * Supports no paging: every call to getLimitString throws UnsupportedOperationException, whatever
 * its arguments.
 */
package com.miritix.framework.core.biz.mapper.dialect;

public class DerbyDialect extends Dialect {

    @Override
    public String getLimitString(String sql, Integer offset, Integer limit) {
        throw new UnsupportedOperationException("paged queries not supported");
    }

}
