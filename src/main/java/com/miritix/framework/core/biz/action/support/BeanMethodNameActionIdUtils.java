/*
 * Checks and splits action ids of the form beanName.methodName at the last dot.
 */
package com.miritix.framework.core.biz.action.support;

/**
 * 解析 BeanName + mothodName 形式的 REQUESTED_ACTION_ID.
 */
public class BeanMethodNameActionIdUtils {
	
	private final static String ACTION_ID_REGEX = "(\\w+\\.[a-zA-Z]\\w+)+";
	
	private BeanMethodNameActionIdUtils(){
	}
	
	/**
	 * 判断 action id 是否是正确的 BeanName.getBanName() 的格式.
	 * @param actionId
	 * @return
	 */
	public static boolean valid(String actionId){
		// The whole id must match; a null id throws NullPointerException.
		return actionId.matches(ACTION_ID_REGEX);
	}
	
	public static String getBeanName(String actionId){
		int dotIndex = actionId.lastIndexOf(".");
		// Example: 'userService.findUser' gives 'userService'; for an id without a dot,
		// lastIndexOf returns -1 and substring throws.
		return actionId.substring(0, dotIndex);
	}
	
	public static String getMethodName(String actionId){
		int dotIndex = actionId.lastIndexOf(".");
		return actionId.substring(dotIndex + 1);
	}
	
	public static void main(String[] args) {
		System.out.println(BeanMethodNameActionIdUtils.getBeanName("actionBeanName.methodName"));
	}

}
