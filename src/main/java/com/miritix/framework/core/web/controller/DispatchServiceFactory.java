/*
 * Lazily creates one shared DispatchServiceSupport and hands it out to every caller.
 */
package com.miritix.framework.core.web.controller;

public class DispatchServiceFactory {

	/**
     * Only allow use access via the static access method.
     */
    private DispatchServiceFactory() {

    }
    
    private static DispatchService service;
    
    static {
    	service = null;
    }
    
    public static final DispatchService getDispatchService() {
    	
    	if (service == null) {
    		synchronized(DispatchServiceFactory.class) {
    			// Checked again inside the lock so two threads racing past the first check create
    			// only one instance.
    			if (service == null) {
    				service = new DispatchServiceSupport();
    			}
    		}
    	}
    	
    	return service;
    }
}
