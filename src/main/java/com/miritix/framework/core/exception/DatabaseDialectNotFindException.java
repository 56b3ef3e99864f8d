/*
 * Unchecked exception for a database dialect that cannot be resolved. It adds no state: each
 * constructor passes straight to ApplicationRuntimeException. The two-string form reuses the given
 * ID, the cause-only and no-argument forms leave it empty, and the rest create one. All forms
 * except those last two log at error level.
 */
package com.miritix.framework.core.exception;

/**
 * <pre>
 *  function:方言找不到
 * </pre>
 * 
 */
public class DatabaseDialectNotFindException extends ApplicationRuntimeException {
	private static final long serialVersionUID = -6581507208693326198L;

	public DatabaseDialectNotFindException() {
		super();
	}

	public DatabaseDialectNotFindException(String message) {
		super(message);
	}

	public DatabaseDialectNotFindException(String txn, String message) {
		super(txn, message);
	}

	public DatabaseDialectNotFindException(Throwable cause) {
		super(cause);
	}

	public DatabaseDialectNotFindException(String message, Throwable cause) {
		super(message, cause);
	}

	public DatabaseDialectNotFindException(String txn, String className, String methodName,
			String message, Throwable cause) {
		super(txn, className, methodName, message, cause);
	}

	public DatabaseDialectNotFindException(String className, String methodName, String message,
			Throwable cause) {
		super(className, methodName, message, cause);
	}

	public DatabaseDialectNotFindException(String className, String methodName, String message) {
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
			// Tests this exception and each cause reached through links of this same type. The
			// first cause of another type is tested, but its own causes are not.
			ex = (ex instanceof DatabaseDialectNotFindException ? ((DatabaseDialectNotFindException) ex).getCause()
					: null);
		}
		return false;
	}

}
