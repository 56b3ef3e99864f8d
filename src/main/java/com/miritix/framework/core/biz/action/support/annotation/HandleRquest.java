/*
 * Tags a public handler method with the action id it serves; runtime retention lets the mapping
 * and adapter read it reflectively.
 */
package com.miritix.framework.core.biz.action.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface HandleRquest {
    public String value();
}
