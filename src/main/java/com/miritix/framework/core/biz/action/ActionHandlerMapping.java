package com.miritix.framework.core.biz.action;

import com.miritix.framework.core.biz.action.support.ActionHandlerExecution;
import com.miritix.framework.core.common.model.ServiceRequest;

/**
 * 将 ActionHandler 对应的处理类封装成 ActionHandlerExecution 并返回.
 */
public interface ActionHandlerMapping {
	/**
	 * 根据指定的 serviceRequest 返回 ActionHandlerExecution.
	 */
	public ActionHandlerExecution getHandler(ServiceRequest serviceRequest);
}
