/*
 * Pairs a bean property name with the column title used for it in an Excel sheet. Both are plain
 * mutable strings, and they stay null after the no-argument constructor until the setters run.
 */
package com.miritix.framework.core.common.dto;

public class PropertyTitleMapping {
	private String propertyName;
	private String excelTitle;
	
	public PropertyTitleMapping(){
		
	}
	
	public PropertyTitleMapping(String propertyName, String excelTitle) {
		this.propertyName = propertyName;
		this.excelTitle = excelTitle;
	}

	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public String getExcelTitle() {
		return excelTitle;
	}
	public void setExcelTitle(String excelTitle) {
		this.excelTitle = excelTitle;
	}
	
	/**
	 * Renders both fields, e.g. PropertyTitleMapping [propertyName=name, excelTitle=Name]; a null
	 * field prints as null.
	 */
	public String toString() {
		return new StringBuilder("PropertyTitleMapping [propertyName=")
				.append(propertyName).append(", excelTitle=")
				.append(excelTitle).append("]").toString();
	}

	
}
