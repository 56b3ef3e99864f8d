package com.miritix.framework.core.exception;

/**
 * SAOException represents exception types thrown by the SAO tier.
 */
public class SAOException extends ApplicationException {

	/**
	 * Serial ID for this exception class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new SAOException with no message.
	 */
	public SAOException(){
		super();
	}

	/**
	 * Constructs a new SAOException with a message.
	 * @param message String
	 */
	public SAOException(final String message){
		super(message);
	}

	/**
	 * Constructs a new SAOException given a cause.
	 * @param cause Throwable
	 */
	public SAOException(final Throwable cause){
		super(cause);
	}

	/**
	 * Constructs a new SAOException given a message and a cause.
	 * @param message String
	 * @param cause Throwable
	 */
	public SAOException(final String message, final Throwable cause){
		super(message, cause);
	}

	 public SAOException(final String message, final String currentMsg, final String severity, final String owner, final Throwable cause) {
		 
		 super(message, currentMsg, severity, owner, cause);
	 }
	 
	 public SAOException(final String message, final String currentMsg, final String severity, final Throwable cause) {
		 
		 super(message, currentMsg, severity, cause);
	 }
	 
	 public SAOException(final String currentMsg, final String severity, final String owner) {
		 
		 super(currentMsg, severity, owner);
	 }
	 
	 /**
	  * Walks the chain of SAOException causes looking for an instance of the given type.
	  */
	 @Override
	 @SuppressWarnings("unchecked")
	 public boolean contains(Class clazz) {
		 
		 // A null type matches nothing, so the answer is false rather than an exception.
		 if (clazz == null) {                
	            return false;
	     }
		 
		 // The search starts with this exception itself, so asking for SAOException or one of its
		 // supertypes always returns true.
		 Throwable cause = this;
		 while (cause != null) {
		        if (clazz.isInstance(cause)) {
		            return true;
		        }
		        // Only SAOException links are followed. The first cause of another type is still
		        // tested, but its own causes are not: for SAOException -> IOException -> X, X is
		        // never checked.
		        if (cause instanceof SAOException) {
		            cause = ((SAOException) cause).getCause();
		        } else {
		            cause = null;
		        }
		 }
		 return false;
	 }
}
