package com.miritix.framework.core.biz.action.support;

import com.miritix.framework.core.biz.action.ActionHandlerInterceptor;

/**
 * ActionHandlerInterceptor 的抽象基类.
 */
public abstract class AbstractActionHandlerInterceptor implements ActionHandlerInterceptor {

}
