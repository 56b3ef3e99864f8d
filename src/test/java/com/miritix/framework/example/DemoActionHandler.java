/*
 * Annotated handler class with two actions: demo.sum returns a plus b as a long, and demo.greet
 * puts "Hello, " before the name parameter.
 */
package com.miritix.framework.example;

import com.miritix.framework.core.biz.action.support.annotation.ActionHandler;
import com.miritix.framework.core.biz.action.support.annotation.HandleRquest;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;

/**
 * 注解形式的 handler：@HandleRquest 指定 action id.
 */
@ActionHandler
public class DemoActionHandler {

	@HandleRquest("demo.sum")
	public ServiceResponse sum(ServiceRequest request) {
		return Calculator.response(Calculator.number(request, "a") + Calculator.number(request, "b"));
	}

	@HandleRquest("demo.greet")
	public ServiceResponse greet(ServiceRequest request) {
		// A null name parameter is concatenated as "Hello, null".
		return Calculator.response("Hello, " + request.getParameter("name"));
	}
}
