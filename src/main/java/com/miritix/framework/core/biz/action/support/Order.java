package com.miritix.framework.core.biz.action.support;

/**
 * 支持优先级排序.
 */
public interface Order {

	/**
	 * 默认的最高优先级，第一个被处理.
	 */
	int HIGHEST_PRECEDENCE = Integer.MIN_VALUE;
	
	/**
	 * 默认的最低优先级，最后一个被处理.
	 */
	int LOWEST_PRECEDENCE = Integer.MAX_VALUE;
	
	/**
	 * Get the order value of this object.
	 * <p>Higher values are interpreted as lower priority. As a consequence,
	 * the object with the lowest value has the highest priority (somewhat
	 * analogous to Servlet {@code load-on-startup} values).
	 * <p>Same order values will result in arbitrary sort positions for the
	 * affected objects.
	 * @return the order value
	 */
	int getOrder();
}
