/*
 * Runs the handler method that matches a request's action id on a bean already chosen for it.
 * supports accepts any object whose class carries @ActionHandler. handle then scans that class's
 * public methods for one whose @HandleRquest value equals the request's action id, calls it
 * reflectively with the request and returns its result as a ServiceResponse. The call is logged
 * before and after. Reflection failures are rethrown as BusinessServiceException.
 */
package com.miritix.framework.core.biz.action.support.annotation;

import com.miritix.framework.core.biz.action.ActionHandlerAdapter;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.exception.BusinessServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AnnotationActionHandlerAdapter implements ActionHandlerAdapter {
    
    private static final Log log =  LogFactory.getLog(AnnotationActionHandlerAdapter.class);
    
    /**
     * Checks only the class-level annotation, so a true result does not mean any method maps the
     * request's action id.
     */
    @Override
    public boolean supports(ServiceRequest request,Object targetHandler) {
        return targetHandler.getClass().isAnnotationPresent(ActionHandler.class);
    }

    @Override
    public ServiceResponse handle(ServiceRequest request,Object mappingedHandler) throws BusinessServiceException{
        String actionId = request.getRequestedActionID();
        // getMethods includes inherited public methods, so an annotated public method from a
        // superclass can match too; non-public annotated methods are never seen.
        Method[] methods = mappingedHandler.getClass().getMethods();//只获取public的方法
        
        for(Method method : methods){
            if(method.isAnnotationPresent(HandleRquest.class)){
                HandleRquest handleRquest = method.getAnnotation(HandleRquest.class);
                String mappingActionId = handleRquest.value();
                // The first matching method in getMethods order wins, because the loop ends by
                // returning its result.
                if(actionId.equals(mappingActionId)){
                    try {
                        if(log.isInfoEnabled()){
                            log.info(new StringBuilder().append("==== begin === mapping [")
                                    .append(actionId)
                                    .append("] --> ")
                                    .append(mappingedHandler.getClass().getName())
                                    .append("#")
                                    .append(method.getName())
                                    .append("() ====")
                                      .toString());
                         }
                        // The method must take exactly one parameter that accepts a
                        // ServiceRequest; otherwise invoke throws IllegalArgumentException, which
                        // is wrapped below.
                        ServiceResponse ret = (ServiceResponse)method.invoke(mappingedHandler, request);
                        
                        log.info(new StringBuilder().append("==== end === mapping [")
                                .append(actionId)
                                .append("] --> ")
                                .append(mappingedHandler.getClass().getName())
                                .append("#")
                                .append(method.getName())
                                .append("() ====")
                                  .toString());
                        return ret;
                    } catch (IllegalArgumentException e) {
                        throw new BusinessServiceException(e);
                    } catch (IllegalAccessException e) {
                        throw new BusinessServiceException(e);
                    } catch (InvocationTargetException e) {
                        // An exception thrown by the handler itself arrives wrapped in
                        // InvocationTargetException, so the handler's own exception sits two
                        // levels down in the cause chain of the BusinessServiceException.
                        throw new BusinessServiceException(e);
                    }
                }
            }
        }
        
        // Reached when no method matches; the caller gets null.
        return null;
    }

}
