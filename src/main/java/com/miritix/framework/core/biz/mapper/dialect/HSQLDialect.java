/*
 * Inserts the paging words right after the first "select", found case-insensitively. With offset 0
 * and limit 5, "select a from t" becomes "select top 5 a from t"; offset 20 gives "select limit 20
 * 5 a from t".
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * A dialect for the HSQL database.
 * 
 */
public class HSQLDialect extends Dialect {

    @Override
    public String getLimitString(String sql, Integer offsetSize, Integer limitSize) {
        boolean hasOffset = offsetSize > 0;

        return new StringBuffer(sql.length() + 10)
                .append(sql)
                .insert(sql.toLowerCase().indexOf("select") + 6, hasOffset ? " limit " + offsetSize + " " + limitSize : " top "
                        + limitSize)
                .toString();
    }

}
