package logger;

/**
 * Singleton entry point for logging through CoreCctnsLogger.
 */
public final class CctnsLogger extends CoreCctnsLogger implements
		CoreLoggerConstants {

	private static CctnsLogger sCctnsLogger = null;

	/**
	 * getInstance method used to get the singleton instance of this class.
	 */
	public static CctnsLogger getInstance() {
		// Created lazily once; every later call returns this same instance.
		if (sCctnsLogger == null) {
			sCctnsLogger = new CctnsLogger();
		}
		// Runs on every call, so the shared CoreLogger is replaced each time and the name given
		// last applies to all callers.
		CoreCctnsLogger.setLogger();
		return sCctnsLogger;
	}

	/**
	 * getInstance method used to get the singleton instance of this class.
	 */
	public static CctnsLogger getInstance(String pName) {
		if (sCctnsLogger == null) {
			sCctnsLogger = new CctnsLogger();
		}
		// pName becomes the log4j logger name used by every instance from here on.
		CoreCctnsLogger.setLogger(pName);
		return sCctnsLogger;
	}

	/**
	 * Default Constructor
	 */
	private CctnsLogger() {
	}

}
