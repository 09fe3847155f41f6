package logger;

/**
 * Constants for log levels and logger configuration keys.
 */

public interface CoreLoggerConstants {
	/**
	 * Properties file read when the jconfig key below is unset or empty.
	 */
	String defaultFilename = "logger_log4j.properties"; 
	String LOG4J = "logger_log4j";
	
	/**
	 * Only these five ints are accepted by log(); the gaps are never used.
	 */
	int FATAL = 0;
	int ERROR = 3;
	int WARN = 4;
	int INFO = 6;
	int DEBUG = 7;
}
