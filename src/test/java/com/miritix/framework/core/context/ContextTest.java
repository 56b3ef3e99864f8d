/*
 * Checks which context ApplicationContextFactory treats as current, and that
 * ClassFullNameGenerator names scanned beans by their fully qualified class names.
 */
package com.miritix.framework.core.context;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.miritix.framework.core.support.Context;
import com.miritix.framework.example.DemoActionHandler;
import com.miritix.framework.example.Main;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

public class ContextTest {

	@Test
	public void factoryFallsBackToContextThenFollowsTheProvider() {
		ApplicationContext initial = new StaticApplicationContext();
		Context.initContext(initial);
		// A second initContext must not replace the first: the no-argument lookup is still
		// expected to return the initial context.
		Context.initContext(new StaticApplicationContext());
		assertSame(initial, ApplicationContextFactory.getApplicationContext());

		// Loading a location builds a new context from that classpath file, and after that the
		// no-argument lookup returns it.
		ApplicationContext built = ApplicationContextFactory.getApplicationContext(Main.CONTEXT_LOCATION);
		assertNotSame(initial, built);
		assertSame(built, ApplicationContextFactory.getApplicationContext());
		assertTrue(built.containsBean("remoteAppServiceClient"));
	}

	@Test
	public void componentScanNamesBeansByFullClassName() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.setBeanNameGenerator(new ClassFullNameGenerator());
		context.scan(DemoActionHandler.class.getPackage().getName());
		context.refresh();
		// The bean is looked up by its full class name, so a default short bean name would make
		// this fail.
		assertTrue(context.getBean(DemoActionHandler.class.getName()) instanceof DemoActionHandler);
	}
}
