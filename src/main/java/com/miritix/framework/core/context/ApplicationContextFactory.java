/*
 * Holds one static Spring ApplicationContext for code that is not itself a bean. The context is
 * either pushed in through setApplicationContext, as ApplicationContextProvider does at startup,
 * or pulled lazily from Context on the first read that finds none. Passing config locations
 * instead builds a fresh classpath XML context on every call.
 */
package com.miritix.framework.core.context;

import com.miritix.framework.core.support.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ApplicationContextFactory {

	private final static Log log = LogFactory
			.getLog(ApplicationContextFactory.class);

	/**
	 * Static, so one context serves the whole class loader, and each setApplicationContext call
	 * replaces it.
	 */
	private static ApplicationContext ctx = null;

	public static ApplicationContext getCurrentApplicationContext() {
		if (ctx == null) {
			ctx = Context.getContext();
		}
		System.out
				.println("ApplicationContextFactory:getCurrentApplicationContext()"
						+ ctx);
		return ctx;
	}

	public static ApplicationContext getApplicationContext(
			String... configLocations) {
		if (configLocations == null || configLocations.length == 0) {
			return getCurrentApplicationContext();
		}
		// Not cached or stored in ctx: each call loads and refreshes a new container from the
		// given classpath files.
		return new ClassPathXmlApplicationContext(configLocations);
	}

	public static void setApplicationContext(ApplicationContext ctx) {
		ApplicationContextFactory.ctx = ctx;
		if (log.isInfoEnabled()) {
			log.info("setApplicationContext : " + ctx.toString());
		}

	}

}
