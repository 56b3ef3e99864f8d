/*
 * Command-line entry point: it loads example-context.xml, builds a ServiceRequest from the
 * arguments, dispatches it through WebUtils and prints the response model as JSON. Any failure
 * prints its message and ends the process with status 1.
 */
package com.miritix.framework.example;

import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;
import com.miritix.framework.core.common.util.JSONParseUtil;
import com.miritix.framework.core.context.ApplicationContextFactory;
import com.miritix.framework.core.web.controller.util.WebUtils;

/**
 * 示例：Main actionId [key=value ...]，将请求分发到 example-context.xml 中的 handler 并输出 JSON.
 */
public class Main {

	public static final String CONTEXT_LOCATION = "example-context.xml";

	public static void main(String[] args) {
		ApplicationContextFactory.getApplicationContext(CONTEXT_LOCATION);
		ServiceRequest request = new ServiceRequest();
		request.setRequestedActionID(args.length > 0 ? args[0] : null);
		for (int i = 1; i < args.length; i++) {
			// Only the first "=" splits, so later ones stay in the value: "q=a=b" sets q to "a=b".
			// An argument with no "=" sets that key to null.
			String[] pair = args[i].split("=", 2);
			request.setParameter(pair[0], pair.length > 1 ? pair[1] : null);
		}
		try {
			ServiceResponse response = WebUtils.doDispatch(request);
			System.out.println(JSONParseUtil.getInstance().parse(response.getModel()));
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
