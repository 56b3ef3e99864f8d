/*
 * Resolves a beanName.methodName action id to the context bean named by the part before the last
 * dot, caching each hit by the full action id.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.context.ApplicationContextFactory;

public class BeanMethodNameActionHandlerMapping extends AbstractActionHandlerMapping {
	
	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.support.AbstractActionHandlerMapping#getHandlerInternal(com.miritix.framework.core.common.model.ServiceRequest)
	 */
	@Override
	protected Object getHandlerInternal(ServiceRequest request) {
		String actionId = request.getRequestedActionID();
		Object handler;
		//根据actionId 判断是否为符合 BeanName.getBanName() 格式的字符串
		if(BeanMethodNameActionIdUtils.valid(actionId)) {
			String beanName = BeanMethodNameActionIdUtils.getBeanName(actionId);
			try {
				handler =  ApplicationContextFactory.getCurrentApplicationContext().getBean(beanName);
			} catch (Exception e) {
				// Any lookup failure, such as an unknown bean name, yields null so later mappings
				// can still be tried.
				return null;
			} 
			if(null  == handler){
				return null;
			}
			// Cached under the full id, so the next request with this id skips the lookup.
			registerHandler(actionId, handler);
			logInfo(actionId, handler);
			return handler;
		}
		return null;
	}

}
