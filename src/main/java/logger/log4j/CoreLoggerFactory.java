package logger.log4j;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/**
 * Class implements the LoggerFactory Interface
 *
 */

public class CoreLoggerFactory implements LoggerFactory{
	
	/**
	 * Creates the instance for CoreLogger class
	 */
	public Logger makeNewLoggerInstance(String pName) {
		// log4j calls this only for a name not yet in its hierarchy; later lookups return the
		// cached logger.
		return new CoreLogger(pName);
	}
}
