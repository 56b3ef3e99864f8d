/*
 * Request parameter names for paging: the paging object, the page number and the rows per page.
 */
package com.miritix.framework.core.common.model;

public interface CoreConstants {
	
	public static final String PARAM_PAGING = "pagingDTO";
	
	public static final String PARAM_PAGE_NO = "page";
	
	public static final String PARAM_PAGE_SIZE = "rows";
}
