/*
 * Unchecked exception for data-access failures. Every constructor hands its arguments to
 * ApplicationRuntimeException, which assigns or reuses the ID and logs at error level.
 */
package com.miritix.framework.core.exception;

public class DAOException extends ApplicationRuntimeException {
	private static final long serialVersionUID = -6581507208693326198L;

	public DAOException() {
		super();
	}

	public DAOException(String message) {
		super(message);
	}

	public DAOException(String txn, String message) {
		super(txn, message);
	}

	public DAOException(Throwable cause) {
		super(cause);
	}

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}

	public DAOException(String txn, String className, String methodName,
			String message, Throwable cause) {
		super(txn, className, methodName, message, cause);
	}

	public DAOException(String className, String methodName, String message,
			Throwable cause) {
		super(className, methodName, message, cause);
	}

	public DAOException(String className, String methodName, String message) {
		super(className, methodName, message);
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
			// Only DAOException links are followed, so a DAOException whose cause is a
			// RuntimeException wrapping an SQLException does not match SQLException.
			ex = (ex instanceof DAOException ? ((DAOException) ex).getCause()
					: null);
		}
		return false;
	}

}
