/*
 * Handles ids of the form beanName.methodName by calling, on the handler, the public method named
 * after the last dot, with the request as its only argument.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.ActionHandlerAdapter;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.context.ApplicationContextFactory;
import com.miritix.framework.core.exception.BusinessServiceException;

import java.lang.reflect.Method;

import org.springframework.context.ApplicationContext;

/**
 * Bean + method Name 形式的 ActionHandlerAdapter.
 */
public class BeanMethodNameActionHandlerAdapter implements ActionHandlerAdapter {
	
	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerAdapter#supports(com.miritix.framework.core.common.model.ServiceRequest, java.lang.Object)
	 */
	@Override
	public boolean supports(ServiceRequest request, Object handler) {
		String actionId = request.getRequestedActionID();
		Assert.hasText(actionId, "ServiceRequest property 'REQUESTED_ACTION_ID' can not be null or empty");
		//判断handler的class 与 将要执行的方法名（BeanName）是否 匹配
		ApplicationContext  applicationContext = ApplicationContextFactory.getApplicationContext();
		// Bean names are looked up by the handler's runtime class in the context from
		// ApplicationContextFactory. A plain prefix test follows, so 'userService.find' is
		// accepted for a bean named 'userService' and also for one named 'user'.
		String[] beanNames =  applicationContext.getBeanNamesForType(handler.getClass());
		for(String  beanName: beanNames){
			if(actionId.startsWith(beanName)){
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.miritix.framework.core.biz.action.ActionHandlerAdapter#handle(com.miritix.framework.core.common.model.ServiceRequest, java.lang.Object)
	 */
	@Override
	public ServiceResponse handle(ServiceRequest request, Object handler) throws BusinessServiceException {
		Assert.notNull(handler, "Parameter 'actionHandler' can not be null");
		//获得方法名字，解析参数 BeanName.getBanName() ----> getBanName
		String methodName = BeanMethodNameActionIdUtils.getMethodName(request.getRequestedActionID());
		//执行相应的方法
		ServiceResponse serviceResponse = null;
		Method method = null;
		try {
			// getMethod finds only public methods, inherited ones included, whose single parameter
			// is declared exactly as ServiceRequest.
			method = handler.getClass().getMethod(methodName, ServiceRequest.class);
			serviceResponse = (ServiceResponse) method.invoke(handler, request);
		} catch (Exception e) {
			throw new BusinessServiceException(e);
		}
		return serviceResponse;
	}

}
