package logger;

import org.jconfig.Configuration;
import org.jconfig.ConfigurationManager;

/**
 * Purpose : To read configuration properties through jconfig.
 */

public class EnvironmentProperties {

	private static String defaultConfigModule = "logger_config";
	/**
	 * Loaded once when this class is first used; every lookup reads this same configuration.
	 */
	private static final Configuration configuration = ConfigurationManager.getConfiguration();

	/**
	 * Default Constructor
	 */
	private EnvironmentProperties()
	{

	}

	/**
	 * getProperty method to get the configuration parameter from the configuration.
	 */
	public static String getProperty (String pKey)
	{	
		// Callers such as CoreCctnsLogger treat a null or empty result as "not set".
		return configuration.getProperty(pKey);
	}
}
