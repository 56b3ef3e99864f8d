package com.miritix.framework.core.biz.action.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 示例「这里示例一个简单的action处理请求的类，每个action类表示一个事务」
 * <pre>
 * @ActionHandler
 * public class DemoActionHandler {
 * 
 *     @HandleRquest("demo.account.create")
 *     public DataResponse createAccount(ServiceRequest request){
 *         //do your create account service
 *         return new DataResponse();
 *     }
 *     
 *     @HandleRquest("demo.account.delete")
 *     public DataResponse deleteAccount(ServiceRequest request){
 *         //do your delete account service
 *         return new DataResponse();
 *     }
 * }
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE })
@Documented
@Component
public @interface ActionHandler {
    // Meta-annotated with @Component, so annotated classes are picked up by component scanning;
    // Spring reads value as the bean name, and an empty value lets Spring derive one.
    public String value() default "";
}
