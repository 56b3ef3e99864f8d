/*
 * Carries a service call's outcome as entries in one string-keyed map: a response code, a message,
 * a success flag and a result object, each stored under its constant key. Every getter and setter
 * reads or writes that map, so the map returned by getModel or replaced by setModel is the
 * response's whole state. Replacing the map drops any entries that were already set.
 */
package com.miritix.framework.core.common.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ServiceResponse implements Serializable {

	private static final long serialVersionUID = 4844378233368623441L;
	public static final String SERVICE_RESPONSE_RESULT = "SERVICE_RESPONSE_RESULT";
	public static final String SERVICE_RESPONSE_CODE = "SERVICE_RESPONSE_CODE";
	public static final String SERVICE_RESPONSE_MSG = "SERVICE_RESPONSE_MSG";
	public static final String SERVICE_RESPONSE_SUCCESS_FLAG = "success";
	private Map<String, Object> model = null;

	public ServiceResponse() {
		this.model = new HashMap<String, Object>();
	}

	/**
	 * The given map is used as is, not copied, and the response code is written into it, so the
	 * caller's own map gains that entry.
	 */
	public ServiceResponse(Map<String, Object> model, String responseCode) {
		this.model = model;
		this.setResponseCode(responseCode);
	}
	/**
	 * Return the model object.
	 */
	public Map<String, Object> getModel() {
		return this.model;
	}
	/**
	 * Set the model object.
	 */
	public void setModel(Map<String, Object> map) {
		setModel(map, false);
	}
	/**
	 * With merge true, the given entries are copied into the current map and overwrite equal keys.
	 * With merge false, the given map replaces the current one entirely.
	 */
	public void setModel(Map<String, Object> model, boolean merge) {
		if (merge) {
			this.model.putAll(model);
		} else {
			this.model = model;
		}
	}
	public String getResponseCode() {
		return (String) this.model.get(SERVICE_RESPONSE_CODE);
	}
	public void setResponseCode(String responseCode) {
		this.model.put(SERVICE_RESPONSE_CODE, responseCode);
	}
	public void setSuccess(boolean success) {
		this.model.put(SERVICE_RESPONSE_SUCCESS_FLAG, success);
	}

	/**
	 * The flag is stored as a Boolean and unboxed here, so setSuccess, or a model already holding
	 * the success key, must come first.
	 */
	public boolean getSuccess() {
		return (Boolean) this.model.get(SERVICE_RESPONSE_SUCCESS_FLAG);
	}
	public String getResponseMsg() {
		return (String) this.model.get(SERVICE_RESPONSE_MSG);
	}
	public void setResponseMsg(String responseMsg) {
		this.model.put(SERVICE_RESPONSE_MSG, responseMsg);
	}
	
	public void setResponseResult(Object result) {
		this.model.put(SERVICE_RESPONSE_RESULT, result);
	}
	
	public Object getResponseResult() {
		return this.model.get(SERVICE_RESPONSE_RESULT);
	}
}
