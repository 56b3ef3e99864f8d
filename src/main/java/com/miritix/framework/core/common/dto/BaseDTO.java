/*
 * Serializable base for data transfer objects, holding an identifier of any serializable type that
 * subclasses can reach.
 */
package com.miritix.framework.core.common.dto;

import java.io.Serializable;

public class BaseDTO implements Serializable {

	private static final long serialVersionUID = 8460577539008137744L;

	protected Serializable id;
}
