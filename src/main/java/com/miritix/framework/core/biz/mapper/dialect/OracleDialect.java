/*
 * Wraps the trimmed query in two selects that number rows with rownum, keeping rows above
 * offsetSize up to offsetSize plus limitSize. Offset 20 and limit 10 keep rows 21 to 30, with the
 * sum written as 20+10.
 */
package com.miritix.framework.core.biz.mapper.dialect;

/**
 * A dialect for the Oracle database.
 * 
 */
public class OracleDialect extends Dialect {
	
	@Override
	public String getLimitString(String sql, Integer offsetSize, Integer limitSize) {
		sql = sql.trim();
		
		StringBuffer pagingSelect = new StringBuffer( sql.length()+100 );

				pagingSelect.append( "select * from ( select row_.*, rownum rownum_ from ( " )
		            .append(sql)
		            .append(" ) row_ ) where rownum_ > "+ offsetSize + " and rownum_ <= " + offsetSize + "+" + limitSize );

		return pagingSelect.toString();
	}

}
