/*
 * MultiMethodAction with one handler: subtract reads parameters a and b as longs and answers a
 * minus b, so 7 and 2 give 5.
 */
package com.miritix.framework.example;

import com.miritix.framework.core.biz.action.support.MultiMethodAction;
import com.miritix.framework.core.common.model.ServiceRequest;
import com.miritix.framework.core.common.model.ServiceResponse;

/**
 * MultiMethodAction 形式的 handler：action id 与方法名的对应关系在 actionMappings 中配置.
 */
public class CalculatorAction extends MultiMethodAction {

	public ServiceResponse subtract(ServiceRequest request) {
		return Calculator.response(Calculator.number(request, "a") - Calculator.number(request, "b"));
	}
}
