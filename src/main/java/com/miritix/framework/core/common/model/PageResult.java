/*
 * One page of query results together with the total record count across all pages, so a caller can
 * work out the page count.
 */
package com.miritix.framework.core.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageResult<E> implements Serializable{

	private static final long serialVersionUID = -3968969232606262646L;
	  /* Initialize the internal data object. */
	private List<E> listResult = new ArrayList<E>();
	
	/**
	 * Total across all pages, independent of the size of listResult; it stays 0 until set.
	 */
	private long totalRecord;
	
	public List<E> getListResult() {
		return listResult;
	}
	public void setListResult(List<E> listResult) {
		this.listResult = listResult;
	}
	public long getTotalRecord() {
		return totalRecord;
	}
	public void setTotalRecord(long totalRecord) {
		this.totalRecord = totalRecord;
	}
}
