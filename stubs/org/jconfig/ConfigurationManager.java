/*
 * Stand-in for jConfig's ConfigurationManager, which no registry here serves: only the member that
 * the logger calls.
 */
package org.jconfig;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads config.xml from the classpath once and hands out its configuration.
 */
public class ConfigurationManager {

	private static Configuration sConfiguration;

	/**
	 * Returns the configuration of config.xml, read on the first call.
	 */
	public static synchronized Configuration getConfiguration() {
		if (sConfiguration == null) {
			sConfiguration = new Configuration(readGeneralProperties("config.xml"));
		}
		return sConfiguration;
	}

	/**
	 * Reads the properties of the category "general" of the given classpath resource, in the form
	 * &lt;properties&gt;&lt;category name="general"&gt;&lt;property name="KEY" value="VALUE"/&gt;;
	 * an absent or unreadable resource gives none.
	 */
	private static Properties readGeneralProperties(String pResource) {
		Properties properties = new Properties();
		try (InputStream in = ConfigurationManager.class.getClassLoader().getResourceAsStream(pResource)) {
			if (in == null) {
				return properties;
			}
			NodeList categories = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
				.getElementsByTagName("category");
			for (int i = 0; i < categories.getLength(); i++) {
				Element category = (Element) categories.item(i);
				if ("general".equals(category.getAttribute("name"))) {
					NodeList propertyList = category.getElementsByTagName("property");
					for (int j = 0; j < propertyList.getLength(); j++) {
						Element property = (Element) propertyList.item(j);
						properties.setProperty(property.getAttribute("name"), property.getAttribute("value"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}
}
