/*
 * Makes log4j loggers that are CoreLogger instances and sends every level call through one static
 * class name. getLogger hands log4j the shared factory, so a name seen for the first time gets a
 * CoreLogger. Each debug, info, warn, error and fatal overload calls Logger.log with sFQCN, the
 * level and the throwable or null. log4j uses that name to find the caller's location, so it must
 * be set through setFQCN before logging.
 */
package logger.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The Class implements the Logger.
 *
 */

public class CoreLogger extends Logger {
		
	/**
	 * Shared factory that log4j uses to create a CoreLogger for each new logger name.
	 */
	private static CoreLoggerFactory sCoreLoggerFactory =  new CoreLoggerFactory(); 
    
    /**
     * Static, so one value serves every CoreLogger; it stays null until setFQCN is first called.
     */
    private static String sFQCN;
    
    /**
     * Constructor Method creates the instance for CoreLogger.
     */
    public CoreLogger(String pName) {
        super(pName);
    }
    
    /**
     * @see org.apache.log4j.Logger#debug(java.lang.Object)
     */
    public void debug(Object pMessage) {
        // A null throwable means no stack trace is added to the event.
        super.log(sFQCN, Level.DEBUG, pMessage, null);
    }
    
    /**
     * @see org.apache.log4j.Logger#debug(java.lang.Object,
     *      java.lang.Throwable) 
     */
    public void debug(Object pMessage, Throwable pThrowable) {
        super.log(sFQCN, Level.DEBUG, pMessage, pThrowable);
    }
    
    /**
     * @see org.apache.log4j.Logger#error(java.lang.Object)
     */
    public void error(Object pMessage) {
        super.log(sFQCN, Level.ERROR, pMessage, null);
    }
    
    /**
     * @see org.apache.log4j.Logger#error(java.lang.Object,
     *      java.lang.Throwable) 
     */
    public void error(Object pMessage, Throwable pThrowable) {
        super.log(sFQCN, Level.ERROR, pMessage, pThrowable);
    }
    
    /**
     * @see org.apache.log4j.Logger#fatal(java.lang.Object)
     */
    public void fatal(Object pMessage) {
        super.log(sFQCN, Level.FATAL, pMessage, null);
    }
    
    /**
     * @see org.apache.log4j.Logger#fatal(java.lang.Object,
     *      java.lang.Throwable) 
     */
    public void fatal(Object pMessage, Throwable pThrowable) {
        super.log(sFQCN, Level.FATAL, pMessage, pThrowable);
    }
        
    /**
     * @see org.apache.log4j.Logger#info(java.lang.Object)
     */
    public void info(Object pMessage) {
        super.log(sFQCN, Level.INFO, pMessage, null);
    }
    
    /**
     * @see org.apache.log4j.Logger#info(java.lang.Object,
     *      java.lang.Throwable) 
     */
    public void info(Object pMessage, Throwable pThrowable) {
        super.log(sFQCN, Level.INFO, pMessage, pThrowable);
    }
        
    /**
     * @see org.apache.log4j.Logger#warn(java.lang.Object)
     */
    public void warn(Object pMessage) {
        super.log(sFQCN, Level.WARN, pMessage, null);
    }
    
    /**
     * @see org.apache.log4j.Logger#warn(java.lang.Object,
     *      java.lang.Throwable) 
     */
    public void warn(Object pMessage, Throwable pThrowable) {
        super.log(sFQCN, Level.WARN, pMessage, pThrowable);
    }
    
    /**
     * Gets the instance of the Logger
     */
    public static Logger getLogger(String pName) {
		// log4j returns the logger already registered under this name and uses the factory only if
		// there is none.
		return Logger.getLogger(pName, sCoreLoggerFactory);
	}

	/**
	 * @param pFQCN The sFQCN to set.
	 */
	public void setFQCN(String pFQCN) {
		// An instance method that writes the static field, so one call changes the name used by
		// every CoreLogger.
		sFQCN = pFQCN;
	}
}
