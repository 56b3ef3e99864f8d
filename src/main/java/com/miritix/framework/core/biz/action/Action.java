/*
 * Defines the single entry point an action bean implements: it takes a ServiceRequest and returns
 * a ServiceResponse.
 */
package com.miritix.framework.core.biz.action;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

public interface Action {
	
	public ServiceResponse executeAction(ServiceRequest request)
			throws BusinessServiceException;
}
