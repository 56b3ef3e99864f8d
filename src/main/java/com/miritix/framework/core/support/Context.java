/*
 * Stores one Spring ApplicationContext in a static field; once set, later initContext calls leave
 * it unchanged.
 */
package com.miritix.framework.core.support;

import org.springframework.context.ApplicationContext;

public final class Context {

	private static ApplicationContext context;

	public static void initContext(ApplicationContext ac) {
		if (context == null) {
			context = ac;
		}
	}

	public static ApplicationContext getContext() {

		return context;
	}
}
