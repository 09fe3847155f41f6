package logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Properties;

import logger.log4j.CoreLogger;

import org.apache.log4j.PropertyConfigurator;

/**
 * Base class that configures log4j and forwards log calls to CoreLogger.
 */

public abstract class CoreCctnsLogger implements CoreLoggerConstants {

	/**
	 * Static and shared by every instance; each setLogger call replaces it for all of them.
	 */
	private static CoreLogger sCoreLogger;
	private static boolean sInitialized = true;

	public static boolean isInitialized() {
		return sInitialized;
	}

	/**
	 * Gets the logger instance using CoreLogger, CoreLoggerFactory class
	 */
	protected static void setLogger() {
		if (sInitialized) {
			sCoreLogger = (CoreLogger) CoreLogger.getLogger("logger");
			// log4j uses this name to locate the caller, so location info points at the code that
			// called log(), not at this class.
			sCoreLogger.setFQCN(CoreCctnsLogger.class.getName());
		}
		else {
			throw new RuntimeException("Initialize first");
		}
	}

	/**
	 * Gets the logger instance using CoreLogger, CoreLoggerFactory class
	 */
	protected static void setLogger(String pName) {
		if (sInitialized) {
			sCoreLogger = (CoreLogger) CoreLogger.getLogger(pName);
			sCoreLogger.setFQCN(CoreCctnsLogger.class.getName());
		}
		else {
			throw new RuntimeException("Initialize first");
		}
	}

	/**
	 * This method for testing purpose initializes the logger configuration
	 */
	public static void main(String[] args) throws Exception
	{
		initialize(defaultFilename);
	}

	/**
	 * Initializes the configuration for logger
	 */
	private static void initialize(String pFileName) throws Exception {
		try {
			File userDirectory = new File(System.getProperty("user.dir"));
			// Resolved against the working directory, not the classpath: "logger_log4j.properties"
			// becomes <user.dir>/logger_log4j.properties.
			File propFile = new File(userDirectory + "/" + pFileName);
			Properties props = new Properties();
			try (FileInputStream fileIn = new FileInputStream(propFile)) {
				props.load(fileIn);
			}
			PropertyConfigurator.configure(props);
		} catch (Exception e) {
			// A missing or unreadable file is printed and swallowed, leaving log4j without this
			// configuration.
			e.printStackTrace();
		}
		sInitialized = true;
	}

	static {
		// Runs once at class load, before any logger is fetched, so the log4j setup is in place
		// first.
		try {
			String fileName = EnvironmentProperties.getProperty(LOG4J);
			// A null or empty jconfig value for key "logger_log4j" falls back to defaultFilename.
			if(fileName!=null && !"".equals(fileName)) {
				initialize(fileName);
			}
			else {
				initialize(defaultFilename);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One message object per instance, reused by every log call; each overload sets all three
	 * fields so nothing from the previous call is rendered again, and is synchronized so another
	 * thread cannot overwrite them before they are rendered.
	 */
	private CoreMessageObj mCoreMessageObj = new CoreMessageObj();

	/**
	 * Make a method call to the logger to log the messages
	 */
	private void callLogger(int pLogType) {
		try {
			switch (pLogType) {
			case FATAL:
				sCoreLogger.fatal(mCoreMessageObj);
				break;

			case ERROR:
				sCoreLogger.error(mCoreMessageObj);
				break;

			case WARN:
				sCoreLogger.warn(mCoreMessageObj);
				break;

			case INFO:
				sCoreLogger.info(mCoreMessageObj);
				break;

			case DEBUG:
				sCoreLogger.debug(mCoreMessageObj);
				break;

			default:
				throw new Exception();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * This method is used to log's the exception message using log
	 * instance.
	 */
	public synchronized void log(int pLogType, Exception pException) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// The trace is logged as message text through %u, not as a log4j throwable.
		pException.printStackTrace(pw);
		mCoreMessageObj.setStrMessage(sw.toString());
		// Cleared so lists from an earlier call are not printed with this trace.
		mCoreMessageObj.setKeysList(null);
		mCoreMessageObj.setValuesList(null);
		callLogger(pLogType);
	}

	/**
	 * This method is used to log the keysList and valuesList
	 */
	public synchronized void log(int pLogType, List pKeysList, List pValuesList) {

		// With a null message, %u renders only the key/value text.
		mCoreMessageObj.setStrMessage(null);
		mCoreMessageObj.setKeysList(pKeysList);
		mCoreMessageObj.setValuesList(pValuesList);
		callLogger(pLogType);
	}

	/**
	 * This method is used to log the messages using
	 * log instance.
	 */
	public synchronized void log(int pLogType, Object pMessage) {

		// A null pMessage throws NullPointerException here, before anything is logged.
		mCoreMessageObj.setStrMessage(pMessage.toString());
		mCoreMessageObj.setKeysList(null);
		mCoreMessageObj.setValuesList(null);
		callLogger(pLogType);
	}

	/**
	 * This method is used to log the message along with the keysList
	 * and valuesList
	 */
	public synchronized void log(int pLogType, Object pMessage, List pKeysList, List pValuesList) {

		mCoreMessageObj.setStrMessage(pMessage.toString());
		mCoreMessageObj.setKeysList(pKeysList);
		mCoreMessageObj.setValuesList(pValuesList);
		callLogger(pLogType);
	}
}
