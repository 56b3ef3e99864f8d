/*
 * json-lib value processor: array elements and object properties both go through format, which
 * turns a Date into text and passes any other value, null included, through unchanged.
 */
package com.miritix.framework.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * 将 Date 类型的值输出为 yyyy-MM-dd HH:mm:ss 格式.
 */
public class JsonDateValueProcessor implements JsonValueProcessor {

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	@Override
	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	@Override
	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	private Object format(Object value) {
		if (value instanceof Date) {
			// A new SimpleDateFormat is built for each value because SimpleDateFormat is not
			// thread-safe.
			return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
		}
		return value;
	}
}
