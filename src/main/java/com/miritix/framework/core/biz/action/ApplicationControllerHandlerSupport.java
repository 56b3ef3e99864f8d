/*
 * Dispatches a ServiceRequest to a handler object. The first ActionHandlerMapping that returns a
 * non-null ActionHandlerExecution supplies the handler and its interceptors, and the first
 * ActionHandlerAdapter whose supports() is true invokes the handler. Both strategy lists are built
 * once in setApplicationContext, either from singleton beans in the Spring context sorted by
 * OrderComparator or, when there are none, from classes named in a properties file. Interceptors
 * run preHandle in array order before the call and postHandle in reverse order after it.
 */
package com.miritix.framework.core.biz.action;

import com.miritix.framework.core.biz.action.support.ActionHandlerExecution;
import com.miritix.framework.core.biz.action.support.OrderComparator;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.Assert;
import com.miritix.framework.core.common.util.io.PropertiesUtils;
import com.miritix.framework.core.exception.BusinessServiceException;
import com.miritix.framework.core.exception.WebControllerException;
import com.miritix.framework.core.web.controller.ApplicationControllerHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * ApplicationControllerHandler 接口的缺省实现类.
 */
public class ApplicationControllerHandlerSupport implements
        ApplicationControllerHandler, ApplicationContextAware {
    /**
     * 默认的配置文件路径.
     */
    private static final String DEFAULT_STRATEGIES_PATH = "com/miritix/framework/core/biz/action/ApplicationControllerHandler.properties";
    /**
     * Loaded once when the class is initialised; keys are fully qualified strategy interface names
     * and values are comma-separated implementation class names.
     */
    private static final Properties DEFAULT_STRATEGIES;
    static {
        try {
            DEFAULT_STRATEGIES = PropertiesUtils.loadProperties(DEFAULT_STRATEGIES_PATH);
        } catch (IOException e) {
            // A load failure escapes the static initialiser, so the class itself fails to
            // initialise and cannot be used.
            throw new IllegalStateException("Could not load 'ApplicationControllerHandler.properties': "
                    + e.getMessage());
        }
    }
    /**
     * Consulted first to last; null until setApplicationContext runs.
     */
    private List<ActionHandlerMapping> actionHandlerMappings;
    private List<ActionHandlerAdapter> actionHandlerAdapters;

    
    @Override
    public ServiceResponse handleRequest(ServiceRequest request)
            throws BusinessServiceException {
    	Assert.notNull(request, "Parameter 'serviceRequest' can not be null");
    	ServiceResponse serviceResponse = null;
        try {
            // Throws WebControllerException when no mapping recognises the request; like every
            // exception here, it ends up wrapped in BusinessServiceException.
            ActionHandlerExecution actionHandlerExecution = getActionHandlerExecution(request);
            Object handler = actionHandlerExecution.getHandler();
            ActionHandlerAdapter actionHandlerAdapter = getActionHandlerAdapter(
                    request, handler);
            ActionHandlerInterceptor[] interceptors = actionHandlerExecution
                    .getInterceptors();
            // All preHandle calls finish before the handler runs; an exception from any of them
            // skips the remaining interceptors and the handler.
            if (interceptors != null && interceptors.length > 0) {
                for (ActionHandlerInterceptor actionHandlerInterceptor : interceptors) {
                	actionHandlerInterceptor.preHandle(request, handler);
                }
            }
            
            serviceResponse = actionHandlerAdapter.handle(request,
                    actionHandlerExecution.getHandler());
            
            if (interceptors != null && interceptors.length > 0) {
                // Reverse order makes the first interceptor's postHandle run last, so the calls
                // nest; postHandle is not reached when the adapter throws.
                for (int i = interceptors.length - 1; i >= 0; i--) {
                	interceptors[i].postHandle(request, serviceResponse, handler);
                }
            }
        } catch (Exception e) {
            throw new BusinessServiceException(e);
        }
        return serviceResponse;
    }
    
    /**
     * Called by Spring when the bean is set up; handleRequest depends on both lists this fills, so
     * this must run first.
     */
    @Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
    	//init actionHandlerMapping
    	initActionHandlerMapping(applicationContext);
    	//init actionHandlerAdapter
    	initActionHandlerAdapter(applicationContext);
	}

    private void initActionHandlerMapping(ApplicationContext applicationContext){
    	actionHandlerMappings = null;
        //Find the matching ActionHandlerMapping in the spring context file
        Map<String, ActionHandlerMapping> matchingBeans =
        		applicationContext.getBeansOfType(ActionHandlerMapping.class, false, false);
        // Both getBeansOfType flags are false, so only singleton beans are collected and lazy or
        // factory-made beans are not created early.
        if (!matchingBeans.isEmpty()) {
        	actionHandlerMappings = new ArrayList<ActionHandlerMapping>(matchingBeans.values());
            // We keep ActionHandlerMapping s in sorted order.
        	OrderComparator.sort(actionHandlerMappings);
        }
        // Defaults are used only when the context holds no mapping beans; they are never merged
        // with context beans.
        if (actionHandlerMappings == null) {
        	actionHandlerMappings =
        			getDefaultStrategies(applicationContext, ActionHandlerMapping.class);
        }
    }
    
    /**
     * Same rule as for mappings: sorted context beans, otherwise defaults from the properties
     * file.
     */
    private void initActionHandlerAdapter(ApplicationContext applicationContext){
    	actionHandlerAdapters = null;
        //Find the matching ActionHandlerAdapter in the spring context file
        Map<String, ActionHandlerAdapter> matchingBeans =
        		applicationContext.getBeansOfType(ActionHandlerAdapter.class, false, false);
        if (!matchingBeans.isEmpty()) {
        	actionHandlerAdapters = new ArrayList<ActionHandlerAdapter>(matchingBeans.values());
            // We keep ActionHandlerAdapter s in sorted order.
        	OrderComparator.sort(actionHandlerAdapters);
        }
        if (actionHandlerAdapters == null) {
        	actionHandlerAdapters =
        			getDefaultStrategies(applicationContext, ActionHandlerAdapter.class);
        }
    }
    
    /**
     * Builds one instance per class listed under the interface's name, in listed order and
     * unsorted. Example: a value of 'a.B,c.D' yields a B and then a D, each created and autowired
     * by the context's bean factory but not registered as a bean in it.
     */
    @SuppressWarnings("unchecked")
	private <T> List<T> getDefaultStrategies(ApplicationContext context, Class<T> strategyInterface){
    	List<T> strategies = new ArrayList<T>();
    	String key = strategyInterface.getName();
    	String value = DEFAULT_STRATEGIES.getProperty(key);
    	if(StringUtils.isNotEmpty(value)){
    		// Only the whole value is trimmed, so a space after a comma stays in the next class
    		// name.
    		String[] classNames = value.trim().split(",");
    		for(String className: classNames){
    			try{
    				Class<T> strategyClass = (Class<T>) Class.forName(className);
    				T strategyBean = context.getAutowireCapableBeanFactory().createBean(strategyClass);
    				strategies.add(strategyBean);
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	}
    	return strategies;
    }

    private ActionHandlerExecution getActionHandlerExecution(
            ServiceRequest serviceRequest) throws WebControllerException {
        // The first match in sorted order wins; an empty list goes straight to the 'No handler
        // found' exception.
        for (ActionHandlerMapping actionHandlerMapping : actionHandlerMappings) {
            ActionHandlerExecution actionHandlerExecution = actionHandlerMapping
                    .getHandler(serviceRequest);
            if (actionHandlerExecution != null) {
                return actionHandlerExecution;
            }
        }
        throw new WebControllerException("No handler found");
    }

    private ActionHandlerAdapter getActionHandlerAdapter(
            ServiceRequest serviceRequest, Object handler)
            throws WebControllerException {
        // Adapters are tried in sorted order; the first whose supports() returns true is used and
        // later ones are never asked.
        for (ActionHandlerAdapter actionHandlerAdapter : actionHandlerAdapters) {
            if (actionHandlerAdapter.supports(serviceRequest, handler)) {
                return actionHandlerAdapter;
            }
        }
        throw new WebControllerException("No handler adapter found");
    }

}
