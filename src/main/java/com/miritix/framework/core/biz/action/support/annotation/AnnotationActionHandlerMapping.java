/*
 * Builds, at initialization, a map from each action id to the @ActionHandler bean that declares
 * it, and passes the whole map to registerHandler in the base class. Beans come from the Spring
 * context. For each bean, the public methods that pass the inherited isHandlerMethod check and
 * carry @HandleRquest contribute their value as a key.
 */
package com.miritix.framework.core.biz.action.support.annotation;

import com.miritix.framework.core.biz.action.support.AbstractActionHandlerMapping;
import com.miritix.framework.core.common.model.ServiceRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.ApplicationContext;

public class AnnotationActionHandlerMapping extends AbstractActionHandlerMapping {

    @Override
    protected Object getHandlerInternal(ServiceRequest request) {
        //在initAllHandleMapping中注册了，在这个方法中不会运行。
        return null;
    }

	@Override
	protected void initAllHandleMapping(ApplicationContext context) {
		//扫描所有@ActionHandler的bean
        Map<String, Object> beansMap = context.getBeansWithAnnotation(ActionHandler.class);
        // With no annotated beans, registerHandler is never called.
        if(beansMap.isEmpty()){return;}
        
        Map<String,Object> actionMapping = new HashMap<String,Object>();
        for(Object actionBean : beansMap.values()){
            List<Method> methods = findHandleMethods(actionBean);
            for(Method method : methods){
                HandleRquest handleRquest = method.getAnnotation(HandleRquest.class);
                String actionId = handleRquest.value();
                // Ids given as an empty string are skipped and never registered.
                if(StringUtils.isNotEmpty(actionId)){
                    // A HashMap key holds one bean, so if two methods or beans declare the same
                    // id, the later put replaces the earlier one; several ids may map to the same
                    // bean.
                    actionMapping.put(actionId, actionBean);
                    logInfo(actionId,actionBean);
                }
            }
        }
        
        registerHandler(actionMapping);
	}

    private List<Method> findHandleMethods(Object object) {
        List<Method> ret = new ArrayList<Method>();
        Method[] objectMethods = object.getClass().getMethods();//只获取public的方法
        for(Method method : objectMethods){
            if(isAnnotationHandlerMethod(method)){
                ret.add(method);
            }
        }
        return ret;
    }

    //检查是否有注解
    private boolean isAnnotationHandlerMethod(Method method) {
        // Methods failing the inherited check are rejected before the annotation is looked at.
        if(isHandlerMethod(method)){
            return method.isAnnotationPresent(HandleRquest.class);
        }
        return false;
    }
}
