package com.miritix.framework.core.exception;

/**
 * This exception indicates there is an error condition in processing the business request.
 *
 */
public class WebControllerException extends ApplicationException {

    private static final long serialVersionUID = -8632819605890870865L;

    /**
     * Construct a new WebControllerException exception with no parameters.
     */
    public WebControllerException() {
        super();
    }
    
    /**
     * Construct a new WebControllerException exception with a String parameter representing a message.
     * @param message String
     */
    public WebControllerException(String message) {
        super(message);
    }

    /**
     * Construct a new WebControllerException exception with a String parameter representing a message
     * and a Throwable cause.
     * @param message String
     * @param cause Throwable
     */
    public WebControllerException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Construct a new WebControllerException exception with a Throwable parameter representing the underlying cause.
     * @param cause Throwable
     */
    public WebControllerException(Throwable cause) {
        super(cause);
    }
    
    public WebControllerException(String message, String currentMsg, String severity, Throwable cause) {
		 
		 super(message, currentMsg, severity, cause);
	 }
	 
	 public WebControllerException(String currentMsg, String severity, String owner) {
		 
		 super(currentMsg, severity, owner);
	 }
	 
	 public WebControllerException(String message, String currentMsg, String severity, String owner, Throwable cause) {
		 
		 super(message, currentMsg, severity, owner, cause);
	 }
	 
	 /**
	  * Walks the chain of WebControllerException causes looking for an instance of the given type.
	  */
	 @Override
	 @SuppressWarnings("unchecked")
	 public boolean contains(Class clazz) {
		 
		 // A null type matches nothing, so the answer is false rather than an exception.
		 if (clazz == null) {                
	            return false;
	     }
		 
		 // The search starts with this exception itself, so asking for WebControllerException or
		 // one of its supertypes always returns true.
		 Throwable cause = this;
		 while (cause != null) {
		        if (clazz.isInstance(cause)) {
		            return true;
		        }
		        // Only WebControllerException links are followed. The first cause of another type
		        // is still tested, but its own causes are not: for WebControllerException ->
		        // SQLException -> X, X is never checked.
		        if (cause instanceof WebControllerException) {
		            cause = ((WebControllerException) cause).getCause();
		        } else {
		            cause = null;
		        }
		 }
		 return false;
	 }
    
}
