package com.miritix.framework.core.biz.mapper.dialect;

/**
 * Dialect for DB2.
 *
 * 
 */
public class DB2Dialect extends Dialect {


	/**
	 * Produces "rownumber() over(<order by ...>) as rownumber_,". The ORDER BY is copied only for
	 * non-distinct queries.
	 */
	private static String getRowNumber(String sql) {
		StringBuffer rownumber = new StringBuffer(50)
		.append("rownumber() over(");

		int orderByStart = sql.toLowerCase().indexOf("order by");

		// > 0 rather than >= 0: an ORDER BY at position 0 is not copied.
		if (orderByStart > 0 && !hasDistinct(sql)) {
			rownumber.append(sql.substring(orderByStart));
		}
		rownumber.append(") as rownumber_,");

		return rownumber.toString();
	}

	private static boolean hasDistinct(String sql) {
		return sql.toLowerCase().indexOf("select distinct") >= 0;
	}

    @Override
    public String getLimitString(String sql, Integer offsetSize, Integer limitSize) {
        // Text before the first "select", such as a leading comment, is kept ahead of the wrapper.
        int startOfSelect = sql.toLowerCase().indexOf("select");

        StringBuffer pagingSelect = new StringBuffer( sql.length()+100 )
        .append(sql.substring(0, startOfSelect)) //add the comment
        .append("select * from ( select ") //nest the main query in an outer select
        .append(getRowNumber(sql)); //add the rownumber bit into the outer query select list

        if ( hasDistinct(sql) ) {
            pagingSelect.append(" row_.* from ( ") //add another (inner) nested select
            .append(  sql.substring(startOfSelect) ) //add the main query
            .append(" ) as row_"); //close off the inner nested select
        }
        else {
            // +6 skips the word "select", because "select " was already written.
            pagingSelect.append( sql.substring( startOfSelect+6 ) ); //add the main query
        }

        pagingSelect.append(" ) as temp_ where rownumber_ ");

        //add the restriction to the outer select
        if (offsetSize>0) {
            String endString = offsetSize+"+"+limitSize;
            pagingSelect.append("between ")
                    .append(offsetSize)
                    .append("+1 and ")
                    .append(endString);
        }
        else {
            pagingSelect.append("<= ")
            .append(limitSize);
        }

        return pagingSelect.toString();
    }
}
