/*
 * Lets one action class serve several action ids by mapping each id to a public method of the
 * subclass. The methods are resolved once by reflection in afterPropertiesSet and invoked per
 * request in executeActionInternal.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class MultiMethodAction extends AbstractAction implements InitializingBean {

	private static final Log log = LogFactory.getLog(MultiMethodAction.class);
	
	/**
	 * Keys are action ids and values are method names, both read as strings; for example,
	 * 'order.list' mapped to 'list' calls list(ServiceRequest).
	 */
	private Properties actionMappings = new Properties();
	private final Map<String, Method> mappingHandlerMethods = new HashMap<String, Method>();
	
	@Override
	protected ServiceResponse executeActionInternal(ServiceRequest request) throws BusinessServiceException{
		try{
			
			String actionId = request.getRequestedActionID();
			Method method = mappingHandlerMethods.get(actionId);
			
			if(method == null){
				throw new BusinessServiceException("No method found for mapping REQUESTED_ACTION_ID : " + actionId);
			}
			
			if(log.isInfoEnabled()){
				log.info("==== mapping [" + actionId + "] --> " + this.getClass().getName() + "#" + method.getName() +"() ====");
			}
			// Invoked on this instance, so the method must belong to the runtime class or one of
			// its superclasses.
			return (ServiceResponse) method.invoke(this, request);
		}catch(Exception e){
			throw new BusinessServiceException(e);
		}
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		//如果 actionMappings 不存在，则抛出异常提示 Action 类自己根据需要重载 executeActionInternal() 方法
		if(actionMappings.isEmpty()){
			// Reached when no mappings are configured, which makes Spring's initialisation of this
			// bean fail.
			throw new BusinessServiceException("No action mapping config found in class [ " + this.getClass() + " ]");
		}
		
		for(Map.Entry<Object, Object> entry : actionMappings.entrySet()){
			try {
				// Every method name must resolve now, so a wrong name fails at startup rather than
				// on the first request.
				Method method = this.getClass().getMethod((String)entry.getValue(), ServiceRequest.class);
				mappingHandlerMethods.put((String)entry.getKey(), method);
			} catch (NoSuchMethodException e) {
				throw new BusinessServiceException(
						"No method found with name '" + entry.getValue() + "', REQUESTED_ACTION_ID is '" +entry.getKey()+ "' in class [ " + this.getClass() + " ]", e);
			}
		}
	}	
	
	public Properties getActionMappings() {
		return actionMappings;
	}

	public void setActionMappings(Properties actionMappings) {
		this.actionMappings = actionMappings;
	}

}
