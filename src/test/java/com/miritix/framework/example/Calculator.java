/*
 * Plain bean with a multiply handler, plus two helpers the other example handlers share: one reads
 * numbers and one builds successful responses.
 */
package com.miritix.framework.example;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;

/**
 * 普通 bean：以 beanName.methodName（如 calculator.multiply）形式调用.
 */
public class Calculator {

	public ServiceResponse multiply(ServiceRequest request) {
		return response(number(request, "a") * number(request, "b"));
	}

	static long number(ServiceRequest request, String name) {
		// String.valueOf lets Integer and String parameters parse alike; null becomes "null" and,
		// like any other non-number, throws NumberFormatException.
		return Long.parseLong(String.valueOf(request.getParameter(name)));
	}

	static ServiceResponse response(Object result) {
		ServiceResponse response = new ServiceResponse();
		response.setSuccess(true);
		response.setResponseResult(result);
		return response;
	}
}
