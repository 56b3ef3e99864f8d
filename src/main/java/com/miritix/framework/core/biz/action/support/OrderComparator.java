/*
 * Sorts lists or arrays in place so that Order objects come first, by ascending getOrder() value,
 * and all other objects come last.
 */
package com.miritix.framework.core.biz.action.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderComparator implements Comparator<Object>{

	private static final OrderComparator INSTANCE = new OrderComparator();
	
	
	@Override
	public int compare(Object obj1, Object obj2) {
		
		//判断是否指定了优先级属性
		boolean p1 = (obj1 instanceof Order);
		boolean p2 = (obj2 instanceof Order);
		
		//没有指定优先级的对象，放到最后执行
		if(p1 && !p2){
			// An Order object sorts before a plain one whatever its value, even Integer.MAX_VALUE.
			return -1;
		}else if(!p1 && p2){
			return 1;
		}
		
		//均是或者均不是 Order的子类：比较优先级
		int i1 = getOrder(obj1);
		int i2 = getOrder(obj2);
		// Example: values 5 and -1 give 1, so -1 sorts first; two plain objects both count as
		// Integer.MAX_VALUE and tie.
		return (i1 < i2) ? -1 : (i1 > i2) ? 1 : 0;
	}

	/**
	 * 获得对象的优先级.
	 */
	protected int getOrder(Object	obj){
		return (obj instanceof Order) ? ((Order) obj).getOrder() : Order.LOWEST_PRECEDENCE;
	}
	
	/**
	 * ArrayList sort.
	 * @param actionHandlerInterceptors
	 */
	public static void sort(List<?> actionHandlerInterceptors) {
		if(actionHandlerInterceptors.size() > 1){
			Collections.sort(actionHandlerInterceptors, INSTANCE);
		}
	}
	
	/**
	 * Array sort.
	 * @param actionHandlerInterceptors
	 */
	public static void sort(Object[] actionHandlerInterceptors){
		if(actionHandlerInterceptors.length > 1){
			Arrays.sort(actionHandlerInterceptors, INSTANCE);
		}
	}
}
