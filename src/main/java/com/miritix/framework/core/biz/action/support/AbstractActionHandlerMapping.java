/*
 * Base mapping that resolves an action id to a handler object. It checks a per-instance cache of
 * id-to-handler entries first and falls back to the subclass's getHandlerInternal. Subclasses fill
 * the cache at startup through initAllHandleMapping, which setApplicationContext calls, or on
 * demand through registerHandler. Every returned ActionHandlerExecution carries this mapping's
 * sorted interceptor array, and the order value lets the dispatcher sort mappings.
 */
package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.ActionHandlerInterceptor;
import com.miritix.framework.core.biz.action.ActionHandlerMapping;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * ActionHandlerMapping 接口缺省的实现类.
 */
public abstract class AbstractActionHandlerMapping implements ActionHandlerMapping, ApplicationContextAware, Order {

	protected static final Log log = LogFactory.getLog(AbstractActionHandlerMapping.class);
	
	private ActionHandlerInterceptor[] interceptors;
	
    /**
     * Keyed by action id; registering an id again replaces its handler.
     */
    private final Map<String, Object> cacheMappings = new HashMap<String, Object>();

    protected void registerHandler(String actionId, Object handler) {
        cacheMappings.put(actionId, handler);
    }

    protected void registerHandler(Map<String, Object> handlerMappings) {
        cacheMappings.putAll(handlerMappings);
    }

    protected Object getHandlerCache(String actionId) {
        return cacheMappings.get(actionId);
    }

    /**
     * @return the interceptors
     */
    public ActionHandlerInterceptor[] getInterceptors() {
        return interceptors;
    }

    /**
	 * @param interceptors the interceptors to set
	 */
	public final void setInterceptors(ActionHandlerInterceptor[] interceptors) {
		// Sorts the caller's array in place, and that same array object is then stored.
		if(interceptors != null && interceptors.length > 0){
			OrderComparator.sort(interceptors);
		}
		this.interceptors = interceptors;
	}

	@Override
    public ActionHandlerExecution getHandler(ServiceRequest request) {
        String actionId = request.getRequestedActionID();
        // A null or blank id fails here, before the cache is consulted.
        Assert.hasText(actionId, "Property 'REQUESTED_ACTION_ID' can not be null or empty");
        Object handler = getHandlerCache(actionId);
        if (handler == null) {
            handler = getHandlerInternal(request);
        }
        // Null tells the dispatcher to try the next mapping; on a hit, all executions from this
        // mapping share one interceptor array.
        return (handler != null) ? new ActionHandlerExecution(handler, getInterceptors()) : null;
    }

    /**
     * 根据 request 查询 handler.
     * @return the actionHandler object, may be {@code null}
     */
    protected abstract Object getHandlerInternal(ServiceRequest request);

    /**
     * 判断handler是否有效的处理类.
     */
    protected boolean isHandlerMethod(Method method) { 
    	// True only for an exact ServiceResponse return type and exactly one parameter of type
    	// ServiceRequest. For example, ServiceResponse list(ServiceRequest) passes, while a
    	// subclass of either type or a second parameter fails.
    	boolean validMethod = false;
    	 //返回值类型必须是 ServiceResponse
		 boolean valideReturnType = method.getReturnType() == ServiceResponse.class;
		 //参数类型必须有且只能有一个，参数类型必须是 ServiceRequest
		 boolean valideParameterTypes = false;
		 Class<?>[] parameterTypes = method.getParameterTypes();
		 valideParameterTypes = (parameterTypes.length == 1);
		 if(valideParameterTypes){
			 valideParameterTypes &= (parameterTypes[0] == ServiceRequest.class);
		 }
		 if(valideReturnType && valideParameterTypes){
			 validMethod = true;
		 }
		return validMethod;
    }
    
    /**
     * 记录用户存入缓存的信息.
     * @param actionId: Requested Action Id
     * @param handler: Action handler
     */
    protected void logInfo(String actionId, Object handler){
    	if (log.isInfoEnabled()) {
			StringBuilder buffer = new StringBuilder();
			// The handler must be non-null when info logging is on, since its class name is read.
			log.info(buffer.append(" ==== ").append(this.getClass().getSimpleName()).append(" find action handler mapping : [").append(actionId).append("] --> ")
					.append(" '").append(handler.getClass().getName()).append("' ====").toString());
		}
    }
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		//初始化所有的handler以及其需要执行的目标方法
		initAllHandleMapping(applicationContext);
	}

	/**
	 * 初始化所有的handler以及其需要执行的目标方法.
	 * 缺省实现是空操作，具体的子类可以重写该方法实现进行具体的初始化工作.
	 * @param applicationContext
	 */
	protected void initAllHandleMapping(ApplicationContext applicationContext){
	}
	
	
	
	/**
	 * Defaults to Integer.MIN_VALUE, so unless setOrder is called, mappings of this kind all tie
	 * at the front and their relative order is left to the sort.
	 */
	private int order = Order.HIGHEST_PRECEDENCE;

	@Override
	public final int getOrder() {
		return this.order;
	}

	/**
	 * @param order the order to set
	 */
	public final void setOrder(int order) {
		this.order = order;
	}

}
