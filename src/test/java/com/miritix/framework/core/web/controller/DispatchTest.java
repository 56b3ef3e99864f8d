/*
 * Drives WebUtils dispatch end to end against example-context.xml for three handler styles:
 * @HandleRquest annotations, MultiMethodAction with configured mappings, and beanName.method
 * calls. It also checks the response model, dispatch on defaults-context.xml, which has no
 * mappings, and how unknown ids, empty ids, handler errors and an unmapped MultiMethodAction bean
 * fail.
 */
package com.miritix.framework.core.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miritix.framework.core.biz.action.support.TimeLogActionHandlerInterceptor;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.context.ApplicationContextFactory;
import com.miritix.framework.core.exception.WebControllerException;
import com.miritix.framework.core.web.controller.util.WebUtils;
import com.miritix.framework.example.CalculatorAction;
import com.miritix.framework.example.Main;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.support.GenericApplicationContext;

public class DispatchTest {

	@Before
	public void loadContext() {
		// The context is reloaded before every test, so one test switching to defaults-context.xml
		// does not affect the others.
		ApplicationContextFactory.getApplicationContext(Main.CONTEXT_LOCATION);
	}

	private static ServiceRequest request(String actionId, Object a, Object b) {
		ServiceRequest request = new ServiceRequest();
		request.setRequestedActionID(actionId);
		request.setParameter("a", a);
		request.setParameter("b", b);
		return request;
	}

	private static Object dispatch(String actionId, Object a, Object b) throws WebControllerException {
		return WebUtils.doDispatch(request(actionId, a, b)).getResponseResult();
	}

	@Test
	public void annotationHandlerRunsThroughTheInterceptor() throws Exception {
		ServiceRequest request = request("demo.sum", 2, 3);
		ServiceResponse response = WebUtils.doDispatch(request);
		// Handlers compute with long, so the result is a Long: 2 + 3 gives 5L.
		assertEquals(5L, response.getResponseResult());
		// The timing interceptor leaves its start time among the request's parameters, which shows
		// it ran around the annotated handler.
		assertNotNull(request.getParameter(TimeLogActionHandlerInterceptor._START_TIME));
		ServiceRequest greet = new ServiceRequest();
		greet.setRequestedActionID("demo.greet");
		greet.setParameter("name", "Ann");
		assertEquals("Hello, Ann", WebUtils.doDispatch(greet).getResponseResult());
	}

	@Test
	public void multiMethodActionDispatchesByActionMappings() throws Exception {
		// calc.subtract reaches CalculatorAction.subtract through the actionMappings configured
		// for it: 7 - 2 = 5.
		assertEquals(5L, dispatch("calc.subtract", 7, 2));
	}

	@Test
	public void beanMethodNameDispatchesToThatMethod() throws Exception {
		// String arguments work because Calculator parses String.valueOf of each parameter: 6 * 7
		// = 42.
		assertEquals(42L, dispatch("calculator.multiply", "6", "7"));
	}

	@Test
	public void getResponseModelReturnsTheHandlersModel() throws Exception {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("a", 6);
		parameters.put("b", 4);
		// getResponseModel builds the request from a parameter map and returns the response as a
		// map: 6 - 4 = 2, with the success flag set.
		Map<String, Object> model = WebUtils.getResponseModel(parameters, "calc.subtract");
		assertEquals(2L, model.get(ServiceResponse.SERVICE_RESPONSE_RESULT));
		assertEquals(Boolean.TRUE, model.get(ServiceResponse.SERVICE_RESPONSE_SUCCESS_FLAG));
	}

	@Test
	public void defaultStrategiesServeAContextWithoutMappings() throws Exception {
		ApplicationContextFactory.getApplicationContext("defaults-context.xml");
		assertEquals(3L, dispatch("demo.sum", 1, 2));
		assertEquals(1L, dispatch("calc.subtract", 3, 2));
		assertEquals(6L, dispatch("calculator.multiply", 2, 3));
		// beanName.method on an @ActionHandler bean: BeanMethodNameActionHandlerAdapter comes before the annotation adapter
		assertEquals(7L, dispatch("demoActionHandler.sum", 3, 4));
	}

	@Test
	public void unknownAndEmptyActionIdsFail() throws Exception {
		try {
			dispatch("nothing.here", 1, 1);
			fail();
		} catch (WebControllerException e) {
			// An id that matches no handler ends in WebControllerException, while an empty id
			// raises IllegalArgumentException with the exact text below.
			assertTrue(e.getMessage().contains("No handler found"));
		}
		try {
			dispatch("", 1, 1);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Property 'REQUESTED_ACTION_ID' can not be null or empty", e.getMessage());
		}
	}

	@Test
	public void handlerFailuresReachTheCaller() throws Exception {
		for (String actionId : new String[] { "demo.sum", "calculator.multiply" }) {
			try {
				// Parsing "x" throws inside the handler, and reflection wraps it in
				// InvocationTargetException. The message must name that exception on both the
				// annotation path and the bean-method path.
				dispatch(actionId, "x", 1);
				fail(actionId);
			} catch (WebControllerException e) {
				assertTrue(e.getMessage().contains("InvocationTargetException"));
			}
		}
	}

	@Test(expected = BeanCreationException.class)
	public void multiMethodActionWithoutMappingsFailsTheContext() {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBeanDefinition("calculatorAction", new RootBeanDefinition(CalculatorAction.class));
		// CalculatorAction is registered with no actionMappings, so refresh must fail while
		// creating that bean.
		context.refresh();
	}
}
