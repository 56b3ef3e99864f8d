/*
 * Maps action ids to MultiMethodAction beans by registering, at startup, every key of each
 * singleton bean's actionMappings against that bean.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.common.model.ServiceRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.context.ApplicationContext;

public class XMLActionHandlerMapping extends AbstractActionHandlerMapping {
	
	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.support.AbstractActionHandlerMapping#getHandlerInternal(com.miritix.framework.core.common.model.ServiceRequest)
	 */
	@Override
	protected Object getHandlerInternal(ServiceRequest request) {
		// Nothing is resolved on demand, so an id not registered at startup is never handled by
		// this mapping.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.support.AbstractActionHandlerMapping#initAllHandleMapping(org.springframework.context.ApplicationContext)
	 */
	@Override
	protected void initAllHandleMapping(ApplicationContext applicationContext){
		
		Map<String, MultiMethodAction> matchingBeans =
        		applicationContext.getBeansOfType(MultiMethodAction.class, false, false);
		
		if (!matchingBeans.isEmpty()) {
			Map<String, Object> handlerMappings = new HashMap<String, Object>();
			for(MultiMethodAction multiMethodAction : matchingBeans.values()){
				Set<Object> actionIds = multiMethodAction.getActionMappings().keySet();
				for(Iterator<Object> iter = actionIds.iterator(); iter.hasNext(); ){
					// Keys are cast to String, so a non-string key in a bean's mappings throws
					// ClassCastException here.
					String actionId = (String)iter.next();
					// If two beans declare the same id, the one iterated later replaces the
					// earlier entry.
					handlerMappings.put(actionId, multiMethodAction);
					logInfo(actionId, multiMethodAction);
				}
			}
			//注册整个mapping
			registerHandler(handlerMappings);
		}
        
	}

}
