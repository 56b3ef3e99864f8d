/*
 * Adapter for handlers that implement Action, which it calls directly through executeAction with
 * no reflection.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.Action;
import com.miritix.framework.core.biz.action.ActionHandlerAdapter;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.exception.BusinessServiceException;

/**
 * 实现 Action 接口的 ActionHandlerAdapter.
 */
public class DefaultActionHandlerAdapter implements ActionHandlerAdapter {

	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerAdapter#supports(com.miritix.framework.core.common.model.ServiceRequest, java.lang.Object)
	 */
	@Override
	public boolean supports(ServiceRequest serviceRequest, Object handler) {
		// A null handler is not an instance of any type, so it is rejected here and the dispatcher
		// moves on to the next adapter.
		return (handler instanceof Action);
	}

	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerAdapter#handle(com.miritix.framework.core.common.model.ServiceRequest, java.lang.Object)
	 */
	@Override
	public ServiceResponse handle(ServiceRequest serviceRequest, Object handler) throws BusinessServiceException {
		Assert.notNull(handler, "Parameter 'handler' can not be null");
		// The cast relies on supports() having accepted this handler; if called directly with
		// another type, it throws ClassCastException.
		Action action = (Action)handler;
		return action.executeAction(serviceRequest);
	}

}
