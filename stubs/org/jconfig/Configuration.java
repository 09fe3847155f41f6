/*
 * Stand-in for jConfig's Configuration, which no registry here serves: only the member that the
 * logger calls.
 */
package org.jconfig;

import java.util.Properties;

/**
 * The properties of the category "general", as ConfigurationManager read them from config.xml.
 */
public class Configuration {

	private final Properties mGeneralProperties;

	/**
	 * Holds the given properties of the category "general".
	 */
	Configuration(Properties pGeneralProperties) {
		mGeneralProperties = pGeneralProperties;
	}

	/**
	 * Returns the value of the key in the category "general", or null when it is absent.
	 */
	public String getProperty(String pKey) {
		return mGeneralProperties.getProperty(pKey);
	}
}
