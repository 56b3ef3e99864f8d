package com.miritix.framework.core.biz.action;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

/**
 * Action 适配器.
 */
public interface ActionHandlerAdapter {
	
	/**
	 * 检查特定的 handler 是否支持该请求.
	 */
	public boolean supports(ServiceRequest serviceRequest, Object handler);
	
	/**
	 * 处理该请求.
	 */
	public ServiceResponse handle(ServiceRequest request, Object handler)
		throws BusinessServiceException;
	
}
