package com.miritix.framework.core.common.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A <code>ServiceRequest</code> is a wrapper for the <code>command</code> bean.
 */
public class ServiceRequest implements Serializable{

	private static final long serialVersionUID = 6950619525344197628L;
	/**
	 * The reserved keys below share the parameter map. A setParameter call with the same name
	 * overwrites them, and getParameters returns them alongside ordinary parameters.
	 */
	private static final String REQUESTED_ACTION_ID = "REQUESTED_ACTION_ID";
	private static final String REQUESTED_ACTION_METHOD = "REQUESTED_ACTION_METHOD";
	private static final String CURRENT_REQUEST_OBJECT = "CURRENT_REQUEST_OBJECT";
	private Map<String, Object> model;
	
	/**
	 * Create a new <code>ServiceRequest</code> with an empty <code>ParameterMap</code>.
	 */
	public ServiceRequest() {
		this.model = new HashMap<String, Object>();
	}
	
	/**
	 * Create a <code>ServiceRequest</code> using the <code>ParameterMap</code> 
	 * provided as a parameter.  If the <code>ParameterMap</code> provided is null an
	 * empty one is created instead.
	 *
	 * @param model the instance of <code>ParameterMap</code> to use.
	 */
	public ServiceRequest(Map<String, Object> model) {
		// The given map is used directly, not copied, so later changes made through either
		// reference show in both.
		if (model != null) {
			this.model = model;
		} else {
			this.model = new HashMap<String, Object>(); 
		}
	}
	
	/**
	 * Get a parameter from the underlying <code>ParameterMap</code>.  This is a convenience 
	 * method that simply delegates to the underlying map.
	 *
	 * @param key the name of the parameter
	 * @return the value of the parameter
	 */
	public Object getParameter(String key) {
		return this.model.get(key);
	}
	
	/**
	 * Put (set) a parameter in the underlying <code>ParameterMap</code>.  This is a convenience 
	 * method that simply delegates to the underlying map.
	 * 
	 * @param key the name of the parameter
	 * @param value the value of the parameter
	 */
	public void setParameter(String key, Object value) {
		this.model.put(key, value);
	}
	
	/**
	 * Set the ID of the requested action.  This is a convenience method that simply delegates
	 * to the underlying map.
	 * 
	 * @param requestedActionID
	 */
	public void setRequestedActionID(String requestedActionID) {
		this.model.put(REQUESTED_ACTION_ID, requestedActionID);
	}
	
	/**
	 * Return the ID of the requested action.  This is a convenience method
	 * that simply delegates to the underlying map.
	 *
	 * @return String the requested action's ID
	 */
	public String getRequestedActionID() {
		// The cast means a non-String value stored under this key through setParameter throws
		// ClassCastException here.
		return (String)this.model.get(REQUESTED_ACTION_ID);
	}
	
	/**
	 * Set the requested action operation.  This is a convenience method that sets the
	 * corresponding parameter in the underlying <code>ParameterMap</code>.
	 * 
	 * @param requestedActionOperation the requested action operation.
	 */
	public void setRequestedActionOperation(String requestedActionOperation) {
		this.model.put(REQUESTED_ACTION_METHOD, requestedActionOperation);
	}
	
	/**
	 * Get the requested action operation.  This is a convenience method that gets
	 * the corresponding parameter from the underlying <code>ParameterMap</code>.
	 *
	 * @return the requested action operation
	 */
	public String getRequestedActionOperation() {
		// Same cast rule as getRequestedActionID: only String values may be stored under this key.
		return (String)this.model.get(REQUESTED_ACTION_METHOD);
	}
	
	/**
	 * Return the current request object from the underlying <code>ParameterMap</code>.
	 * 
	 * @return the current request object
	 */
	public Object getCurrentRequestObject() {
		return this.model.get(CURRENT_REQUEST_OBJECT);
	}
	
	/**
	 * Set the current request object in the underlying <code>ParameterMap</code>.
	 * 
	 * @param object
	 */
	public void setCurrentRequestObject(Object object) {
		this.model.put(CURRENT_REQUEST_OBJECT, object);
	}
	
	/**
	 * Return the underlying <code>ParameterMap</code>.
	 *
	 * @return underlying ParameterMap
	 */
	public Map<String,Object> getParameters() {
		// Returns the live map, so changes made by the caller alter this request.
		return this.model;
	}
	
	/**
	 * Set the underlying <code>ParameterMap</code> to the one given.  The provided
	 * <code>ParameterMap</code> will completely replace the existing one.  If parameters
	 * prexist in the current <code>ParameterMap</code> they will be lost.
	 * 
	 * @param newParameters
	 */
	public void setParameters(Map<String,Object> newParameters) {
		// Stored as given, with no null substitution as in the constructor. The new map must also
		// carry the action ID, method and current object if they are still wanted.
		this.model = newParameters;
	}
	
}
