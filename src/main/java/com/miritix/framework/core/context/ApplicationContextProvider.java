/*
 * Spring bean that, when its container calls setApplicationContext at startup, hands that
 * container to ApplicationContextFactory so static code can look up beans later.
 */
package com.miritix.framework.core.context;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * @description : Set the applicationContext in ApplicationContextFactory
 */
public class ApplicationContextProvider implements ApplicationContextAware {

	@Override
	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		ApplicationContextFactory.setApplicationContext(context);
	}

}
