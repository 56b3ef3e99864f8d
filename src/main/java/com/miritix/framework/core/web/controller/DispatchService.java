/*
 * Contract for sending a ServiceRequest to a service chosen by name and returning its
 * ServiceResponse.
 */
package com.miritix.framework.core.web.controller;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.WebControllerException;

public interface DispatchService {

	/**
	 * Name that DispatchServiceSupport's one-argument doDispatch passes on.
	 */
	public static final String DEFAULT_DISPATCH_SERVICE_NAME = "remoteAppServiceClient";

	ServiceResponse doDispatch(ServiceRequest serviceRequest) throws WebControllerException;
	
	ServiceResponse doDispatch(ServiceRequest serviceRequest,String serviceName) throws WebControllerException;

}
