/*
 * Resolves the handler as a bean named serviceName in the current application context and returns
 * that ApplicationControllerHandler's handleRequest result.
 */
package com.miritix.framework.core.web.controller;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.context.ApplicationContextFactory;
import com.miritix.framework.core.exception.WebControllerException;

public class DispatchServiceSupport implements DispatchService {

	public DispatchServiceSupport() {
	}

	@Override
	public ServiceResponse doDispatch(ServiceRequest serviceRequest) throws WebControllerException {

		return doDispatch(serviceRequest, DEFAULT_DISPATCH_SERVICE_NAME);
	}

	@Override
	public ServiceResponse doDispatch(ServiceRequest serviceRequest, String serviceName)
			throws WebControllerException {

		// Runs outside the try, so anything these checks throw is not wrapped.
		Assert.notNull(serviceRequest, "Parameter 'serviceRequest' can not be null");
		Assert.hasText(serviceName, "Parameter 'serviceName' can not be null or empty");
		
		// A failed lookup, a bean of the wrong type or any exception from the handler reaches the
		// caller wrapped in WebControllerException.
		try {

			return ((ApplicationControllerHandler) ApplicationContextFactory.getCurrentApplicationContext()
					.getBean(serviceName)).handleRequest(serviceRequest);

		} catch (Exception e) {
			throw new WebControllerException(e);
		}
	}

}
