/*
 * Defines callbacks run around each handler call: preHandle before the adapter handles the request
 * and postHandle after it with the produced response; either can stop processing by throwing.
 */
package com.miritix.framework.core.biz.action;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

public interface ActionHandlerInterceptor {
	
	/**
	 * 在 handleRequest 之前执行.
	 */
	void preHandle(ServiceRequest serviceRequest, Object handler) throws BusinessServiceException;
	
	/**
	 * 在 handleRequest 之后执行.
	 */
	void postHandle(ServiceRequest serviceRequest, ServiceResponse serviceResponse, Object handler) throws BusinessServiceException;
}
