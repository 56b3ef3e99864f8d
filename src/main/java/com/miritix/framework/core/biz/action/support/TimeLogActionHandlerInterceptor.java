/*
 * Logs at info level how long each handler call took: preHandle stores the start time in the
 * request and postHandle reads it back.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TimeLogActionHandlerInterceptor extends
		AbstractActionHandlerInterceptor {

	private final static Log log = LogFactory.getLog(TimeLogActionHandlerInterceptor.class);
	/**
	 * 保存方法的开始执行时间.
	 */
	public final static String _START_TIME = "_START_TIME";
	
	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerInterceptor#preHandle(com.miritix.framework.core.common.model.ServiceRequest, java.lang.Object)
	 */
	@Override
	public void preHandle(ServiceRequest serviceRequest, Object handler)
			throws BusinessServiceException {

		long startTime = System.currentTimeMillis();
		// The long is boxed to a Long, which postHandle casts back.
		serviceRequest.setParameter(_START_TIME, startTime);
	}

	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerInterceptor#postHandle(com.miritix.framework.core.common.model.ServiceRequest, com.miritix.framework.core.common.model.ServiceResponse, java.lang.Object)
	 */
	@Override
	public void postHandle(ServiceRequest serviceRequest,
			ServiceResponse serviceResponse, Object handler) throws BusinessServiceException {

		long endTime = System.currentTimeMillis();
		// If preHandle did not run for this request, the parameter is null and unboxing it throws
		// NullPointerException.
		long startTime = (Long) serviceRequest.getParameter(_START_TIME);
		// Example: a start of 1000 and an end of 1250 give 250 ms; the span also includes the
		// calls of interceptors placed after this one in the array.
		long totalTime = endTime - startTime;
		
		if(log.isInfoEnabled()){
			StringBuilder sb = new StringBuilder();
			sb.append("[").append("action handler : ").append(handler.getClass()).append(" , ");
			sb.append("ServiceRequest 'REQUESTED_ACTION_ID' : ").append(serviceRequest.getRequestedActionID()).append(" , ");
			sb.append("execute total time : ").append(totalTime).append(" ms]");
			log.info(sb.toString());
		}
	}

}
