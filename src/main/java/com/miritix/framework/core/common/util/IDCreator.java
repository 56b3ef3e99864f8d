/*
 * Returns the current epoch milliseconds followed by an unpadded random number from 0 to 999.
 */
package com.miritix.framework.core.common.util;

public class IDCreator {
	public static String createID() {
		StringBuilder sb = new StringBuilder();
		sb.append(System.currentTimeMillis());
		sb.append((int) Math.floor(Math.random() * 1000d));
		return sb.toString();
	}
}
