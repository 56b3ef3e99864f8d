/*
 * Checked exception carrying a transaction ID, the class and method where it was raised, and a
 * message, so one failure can be traced across log lines. Most constructors take a new ID from
 * IDCreator, or reuse one passed in, and log a one-line summary at info level as soon as the
 * exception is built. The cause is kept in a field of its own, and getCause, getMessage,
 * printStackTrace and contains all read it.
 */
package com.miritix.framework.core.exception;

import com.miritix.framework.core.common.util.IDCreator;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplicationException extends Exception {

	private static final long serialVersionUID = -4340389843492219003L;
	protected String txnID = "";
	protected String message = "";
	protected String className = "";
	protected String methodName = "";
	protected Throwable cause = null;
	/**
	 * Instance fields are set right after super returns, so this logger is ready before logTrace
	 * runs in the constructor bodies.
	 */
	protected final Log log = LogFactory.getLog(this.getClass());

	public String getTxnID() {
		return txnID;
	}

	/**
	 * Creates an ID but writes no log line.
	 */
	public ApplicationException() {
		super();
		txnID = IDCreator.createID();
	}

	public ApplicationException(String message) {
		super(message);
		txnID = IDCreator.createID();
		this.message = message;
		logTrace();
	}

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
		this.cause = cause;
		txnID = IDCreator.createID();
		this.message = message;
		logTrace();
	}

	/**
	 * Leaves txnID empty and writes no log line; Throwable builds the message from
	 * cause.toString().
	 */
	public ApplicationException(Throwable cause) {
		super(cause);
		this.cause = cause;
	}

	public ApplicationException(String className, String methodName,
			String message, Throwable cause) {
		super(message,cause);
		this.className = className;
		this.methodName = methodName;
		this.message = message;
		this.cause = cause;
		this.txnID = IDCreator.createID();
		logTrace();
	}

	public ApplicationException(String className, String methodName,
			String message) {
		super(message);
		this.className = className;
		this.methodName = methodName;
		this.message = message;
		this.txnID = IDCreator.createID();
		logTrace();
	}

	public ApplicationException(String txnID, String className,
			String methodName, String message, Throwable cause) {
		super(message, cause);
		this.txnID = txnID;
		this.className = className;
		this.methodName = methodName;
		this.message = message;
		this.cause = cause;
		logTrace();
	}

	@Override
	public Throwable getCause() {
		// Reads the cause field directly, and treats a reference to this exception as no cause.
		return (this.cause == this ? null : this.cause);
	}

	protected String getLogString() {
		StringBuffer result = new StringBuffer();
		result.append("error:[");
		result.append("txnID:" + txnID + ";");
		// The class and method parts appear only when set, e.g. error:[txnID:<id>;class
		// com.miritix.framework.core.exception.BusinessException in
		// 'OrderService';method:save;message:failed].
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
		Throwable cause = this.getCause();
		// Appends the cause's toString, so log lines and printouts show both, e.g. failed; nested
		// exception is java.io.IOException: disk full.
		if (cause != null) {
			return message + "; nested exception is " + cause;
		}
		return message;
	}

	@Override
	public void printStackTrace(PrintStream stream) {
		// With a cause, prints this exception's toString and then the cause's full trace, in place
		// of this exception's own frames.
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
			// Follows causes only while the current link is an ApplicationException. The first
			// throwable of another type is tested, but its own causes are not.
			ex = (ex instanceof ApplicationException ? ((ApplicationException) ex)
					.getCause() : null);
		}
		return false;
	}

	private void logTrace() {
		if (log.isInfoEnabled()) {
			log.info(getLogString());
		}
	}

}
