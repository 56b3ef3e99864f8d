/*
 * Limits a query by inserting " top n" after its leading select, or after select distinct. It
 * cannot skip rows, so any positive offset throws UnsupportedOperationException.
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * A dialect compatible with Microsofts SQL Server Database System with special support for limiting
 * the result set from an SQL statement.
 */
public class SQLServerDialect extends Dialect {


    static int getAfterSelectInsertPoint(String sql) {
        int selectIndex = sql.toLowerCase().indexOf("select");
        final int selectDistinctIndex = sql.toLowerCase().indexOf("select distinct");
        // Adds 15, the length of "select distinct", only when that phrase starts at the first
        // select; otherwise it adds 6 for "select". Example: "select distinct a from t" with limit
        // 5 gives "select distinct top 5 a from t".
        return selectIndex + ( selectDistinctIndex == selectIndex ? 15 : 6 );
    }

    @Override
    public String getLimitString(String sql, Integer offsetSize, Integer limitSize) {
        return getLimitString( sql, offsetSize.intValue(),null, limitSize, null );
    }

    public String getLimitString(String sql, int offset,String offsetPlaceholder, int limit,String limitPlaceholder) {
        if ( offset > 0 ) {
            throw new UnsupportedOperationException( "sql server has no offset" );
        }
        return new StringBuffer( sql.length()+8 )
                .append( sql )
                .insert( getAfterSelectInsertPoint( sql ), " top " + limit )
                .toString();
    }

  
}
