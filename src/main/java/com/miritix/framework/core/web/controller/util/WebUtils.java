package com.miritix.framework.core.web.controller.util;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.exception.WebControllerException;
import com.miritix.framework.core.web.controller.DispatchService;
import com.miritix.framework.core.web.controller.DispatchServiceFactory;

import java.util.HashMap;
import java.util.Map;

public class WebUtils {

	private WebUtils() {

	}

	/**
	 * Dispatches the request to the default dispatch service.
	 * @param request the service request
	 * @return the service response
	 * @throws WebControllerException
	 */
	public static ServiceResponse doDispatch(ServiceRequest request) throws WebControllerException {

		return doDispatch(request, DispatchService.DEFAULT_DISPATCH_SERVICE_NAME);
	}

	/**
	 * Dispatches the request to the named service.
	 * @param serviceRequest the service request
	 * @param serviceName the bean name of the handling service
	 * @return the service response
	 * @throws WebControllerException
	 */
	public static ServiceResponse doDispatch(ServiceRequest serviceRequest, String serviceName)
			throws WebControllerException {

		Assert.notNull(serviceRequest, "Parameter 'serviceRequest' can not be null");
		// The action ID is required here but not by DispatchServiceSupport, so callers that go
		// straight to the dispatch service skip this rule.
		Assert.hasText(serviceRequest.getRequestedActionID(),
				"Property 'REQUESTED_ACTION_ID' can not be null or empty");

		return DispatchServiceFactory.getDispatchService().doDispatch(serviceRequest, serviceName);
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> getResponseModel(Map<String, Object> parameters, String actionID)
			throws WebControllerException {

		Map<String, Object> reponseModel = null;
		try {

			ServiceRequest serviceRequest = new ServiceRequest();
			// A null parameter map is replaced by an empty one, so the request always carries a
			// map.
			serviceRequest.setParameters(parameters != null ? parameters : new HashMap());
			serviceRequest.setRequestedActionID(actionID);

			// Always uses the default service name.
			ServiceResponse serviceResponse = WebUtils.doDispatch(serviceRequest);

			reponseModel = serviceResponse.getModel();

		} catch (Exception e) {

			// Every failure is wrapped again. A WebControllerException from dispatch therefore
			// arrives nested one level deeper, and a null response surfaces here as a wrapped
			// NullPointerException.
			throw new WebControllerException(e);

		}

		return reponseModel;

	}
}
