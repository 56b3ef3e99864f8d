/*
 * Converts an object into a string; JSONParseUtil implements it as JSON.
 */
package com.miritix.framework.core.common.util;

public interface ParseUtil {

	public String parse(Object object);
}
