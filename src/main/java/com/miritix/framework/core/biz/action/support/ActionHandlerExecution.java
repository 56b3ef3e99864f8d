/*
 * Pairs the handler object a mapping resolved with the interceptors to run around it; both are
 * stored and returned exactly as passed in, and the array is not copied.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.ActionHandlerInterceptor;

/**
 * ActionHandlerMapping 找到的 handler 及其拦截器.
 */
public class ActionHandlerExecution {

	private final Object handler;
	private final ActionHandlerInterceptor[] interceptors;

	public ActionHandlerExecution(Object handler, ActionHandlerInterceptor[] interceptors) {
		this.handler = handler;
		this.interceptors = interceptors;
	}

	public Object getHandler() {
		return handler;
	}

	public ActionHandlerInterceptor[] getInterceptors() {
		return interceptors;
	}
}
