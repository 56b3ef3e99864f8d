/*
 * Both checks delegate to Spring's Assert; hasText also rejects a string made only of whitespace.
 */
package com.miritix.framework.core.common.util;

/**
 * 参数校验，不满足时抛出 IllegalArgumentException.
 */
public abstract class Assert {

	public static void notNull(Object object, String message) {
		org.springframework.util.Assert.notNull(object, message);
	}

	public static void hasText(String text, String message) {
		org.springframework.util.Assert.hasText(text, message);
	}
}
