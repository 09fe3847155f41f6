import java.util.Arrays;

import logger.CctnsLogger;

/**
 * Logs each kind of message once through CctnsLogger.
 */
public class LoggerExample {

	/**
	 * Logs a message, an exception, keys and values, a message with keys and values, and a message
	 * under a named logger.
	 */
	public static void main(String[] args) {
		CctnsLogger logger = CctnsLogger.getInstance();
		logger.log(CctnsLogger.INFO, "a message");
		logger.log(CctnsLogger.ERROR, new Exception("an exception"));
		logger.log(CctnsLogger.DEBUG, Arrays.asList("k1", "k2"), Arrays.asList("v1", "v2"));
		logger.log(CctnsLogger.WARN, "a message with keys and values", Arrays.asList("k1"), Arrays.asList("v1"));
		CctnsLogger.getInstance("some.name").log(CctnsLogger.INFO, "a message under some.name");
	}
}
