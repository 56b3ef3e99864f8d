/*
 * Checked exception raised when no handler method matches an action request, described either by
 * path and parameters or by method name and class. Only the method-name constructor fills
 * methodName; with the others, getMethodName returns null.
 */
package com.miritix.framework.core.exception;

import com.miritix.framework.core.common.model.ServiceRequest;

import java.util.Map;

import org.springframework.core.style.StylerUtils;

public class NoSuchHandlingMethodException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private String methodName;
	
	public NoSuchHandlingMethodException(ServiceRequest request) {
		// Uses the requested action ID as the path together with the request's full parameter map.
		// The request must not be null.
		this(request.getRequestedActionID(), request.getParameters());
	}
	
	public NoSuchHandlingMethodException(String path, Map parameters) {
		super("No matching handler method found for action request: path '" + path + "', parameters " +
		      StylerUtils.style(parameters));
	}
	
	public NoSuchHandlingMethodException(String methodName, Class clazz) {
	    super("No request handling method with name '" +  methodName + "' in class [" +
		      clazz.getName() + "]");
		this.methodName = methodName;
	}
	
	public String getMethodName() {
		return this.methodName;
	}
}
