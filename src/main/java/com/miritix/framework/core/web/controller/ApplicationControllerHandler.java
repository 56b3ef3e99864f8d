package com.miritix.framework.core.web.controller;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

/**
 * Handles a service request and produces the matching service response.
 */
public interface ApplicationControllerHandler {

	/**
	 * DispatchServiceSupport looks implementations up by bean name and calls them. Any exception
	 * they throw reaches its callers wrapped in WebControllerException.
	 */
	ServiceResponse handleRequest(ServiceRequest request) throws BusinessServiceException;
}
