/*
 * Checked exception for failures inside a business service. All constructors pass straight to
 * ApplicationException, which assigns the ID and logs at info level. Only its contains differs,
 * following causes through its own type alone.
 */
package com.miritix.framework.core.exception;

public class BusinessServiceException extends ApplicationException {

	private static final long serialVersionUID = -874823304527090088L;

	@Override
	protected String getLogString() {
		return super.getLogString();
	}

	public BusinessServiceException() {
		super();
	}

	public BusinessServiceException(String message) {
		super(message);
	}

	public BusinessServiceException(Throwable cause) {
		super(cause);
	}

	public BusinessServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public BusinessServiceException(String className, String methodName,
			String message) {
		super(className, methodName, message);
	}

	public BusinessServiceException(String className, String methodName,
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
			// Only links of this same type are followed. A cause of another type is tested, but
			// its own causes are not reached, so deeper matches return false.
			ex = (ex instanceof BusinessServiceException ? ((BusinessServiceException) ex)
					.getCause() : null);
		}
		return false;
	}

}
