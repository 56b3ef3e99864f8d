/*
 * Unchecked counterpart that records a transaction ID, a class name, a method name and a message,
 * and logs a one-line summary at error level when it is built. Constructors taking a message take
 * a new ID from IDCreator unless one is passed in. The no-argument and cause-only constructors
 * leave the ID empty and log nothing. Unlike the checked version it keeps Throwable's getCause, so
 * the cause handed to super is the one that getMessage, printStackTrace and contains see.
 */
package com.miritix.framework.core.exception;

import com.miritix.framework.core.common.util.IDCreator;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplicationRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -5817521114612911627L;
	protected String txnID = "";
	protected String message = "";
	protected String className = "";
	protected String methodName = "";
	protected Throwable cause = null;
	/**
	 * Instance fields are set once super returns, so this logger is ready before logTrace runs in
	 * the constructors.
	 */
	protected final Log log = LogFactory.getLog(this.getClass());

	public String getTxnID() {
		return txnID;
	}

	public ApplicationRuntimeException() {
		super();
	}

	public ApplicationRuntimeException(String message) {
		super(message);
		txnID = IDCreator.createID();
		this.message = message;
		logTrace();
	}

	/**
	 * Reuses the caller's txnID.
	 */
	public ApplicationRuntimeException(String txnID, String message) {
		super(message);
		this.txnID = txnID;
		this.message = message;
		logTrace();
	}

	/**
	 * No ID and no log line; Throwable makes the message from cause.toString().
	 */
	public ApplicationRuntimeException(Throwable cause) {
		super(cause);
		this.cause = cause;
	}

	public ApplicationRuntimeException(String message, Throwable cause) {
		super(message, cause);
		this.cause = cause;
		txnID = IDCreator.createID();
		this.message = message;
		logTrace();
	}

	public ApplicationRuntimeException(String txnID, String className,
			String methodName, String message, Throwable cause) {
		super(message, cause);
		this.message = message;
		this.txnID = txnID;
		this.className = className;
		this.methodName = methodName;
		this.cause = cause;
		logTrace();
	}

	public ApplicationRuntimeException(String className, String methodName,
			String message, Throwable cause) {
		super(message, cause);
		this.txnID = IDCreator.createID();
		this.message = message;
		this.className = className;
		this.methodName = methodName;
		this.cause = cause;
		logTrace();
	}

	public ApplicationRuntimeException(String className, String methodName,
			String message) {
		super(message);
		this.txnID = IDCreator.createID();
		this.message = message;
		this.className = className;
		this.methodName = methodName;
		logTrace();
	}

	/**
	 * Same layout as the checked version, e.g. error:[txnID:<id>;class
	 * com.miritix.framework.core.exception.DAOException in 'UserDao';method:find;message:not
	 * found]. The class and method parts are skipped when they are empty.
	 */
	protected String getLogString() {
		StringBuffer result = new StringBuffer();
		result.append("error:[");
		result.append("txnID:" + txnID + ";");
		if (className != null && !className.equals("")) {
			result.append(this.getClass() + " in '");
			result.append(className + "';");
		}
		if (methodName != null && !methodName.equals("")) {
			result.append("method:");
			result.append(methodName);
			result.append(";");
		}
		result.append("message:");
		result.append(this.getMessage());
		result.append("]");

		return result.toString();
	}

	public String getErrorMessage() {
		return this.message;
	}

	@Override
	public String getMessage() {
		String message = super.getMessage();
		// Throwable's getCause returns the cause passed to super, or null for the constructors
		// that take only a message.
		Throwable cause = this.getCause();
		if (cause != null) {
			return message + "; nested exception is " + cause;
		}
		return message;
	}

	@Override
	public void printStackTrace(PrintStream stream) {
		// With a cause, prints this exception's toString followed by the cause's whole trace,
		// instead of this exception's own frames.
		if (this.getCause() == null) {
			super.printStackTrace(stream);
		} else {
			stream.println(this);
			this.getCause().printStackTrace(stream);
		}
	}

	@Override
	public void printStackTrace(PrintWriter wrt) {
		if (this.getCause() == null) {
			super.printStackTrace(wrt);
		} else {
			wrt.println(this);
			this.getCause().printStackTrace(wrt);
		}
	}

	public boolean contains(Class exClass) {
		if (exClass == null) {
			return false;
		}
		Throwable ex = this;
		while (ex != null) {
			if (exClass.isInstance(ex)) {
				return true;
			}
			// Descends only through ApplicationRuntimeException links. For example, a DAOException
			// wrapping an SQLException matches SQLException, but one whose cause is a plain
			// RuntimeException wrapping the SQLException does not.
			ex = (ex instanceof ApplicationRuntimeException ? ((ApplicationRuntimeException) ex)
					.getCause() : null);
		}
		return false;
	}

	private void logTrace() {
		// Error level, whereas the checked ApplicationException logs at info.
		if (log.isErrorEnabled()) {
			log.error(getLogString());
		}
	}
}
