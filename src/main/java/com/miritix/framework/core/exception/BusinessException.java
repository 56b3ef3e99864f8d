/*
 * Checked exception for business-rule failures. Every constructor defers to ApplicationException,
 * so the ID, the logging and the message format work as they do there. It narrows contains so that
 * only its own type is followed down the cause chain.
 */
package com.miritix.framework.core.exception;

/**
 * <pre>
 * @function : 业务异常
 * </pre>
 */
public class BusinessException extends ApplicationException {

	private static final long serialVersionUID = 2454516317690538810L;

	@Override
	protected String getLogString() {
		return super.getLogString();
	}

	public BusinessException() {
		super();
	}

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}

	public BusinessException(Throwable cause) {
		super(cause);
	}

	public BusinessException(String className, String methodName, String message) {
		super(className, methodName, message);
	}

	public BusinessException(String className, String methodName,
			String message, Throwable cause) {
		super(className, methodName, message, cause);
	}

	@Override
	public boolean contains(Class exClass) {
		if (exClass == null) {
			return false;
		}
		Throwable ex = this;
		while (ex != null) {
			if (exClass.isInstance(ex)) {
				return true;
			}
			// Walks causes only while they are BusinessException. For a BusinessException wrapping
			// an ApplicationException that wraps an IOException, contains(IOException.class) is
			// false, because the walk stops after testing the ApplicationException.
			ex = (ex instanceof BusinessException ? ((BusinessException) ex)
					.getCause() : null);
		}
		return false;
	}

}
