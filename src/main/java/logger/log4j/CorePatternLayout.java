package logger.log4j;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.PatternParser;

/**
 * Class for logging the error messages into an
 * Patternlayout format
 *
 */
public class CorePatternLayout extends PatternLayout {

	/**
	 * Default Constructor that create a new PatternLayout using the default
	 * pattern layout of "%m%n".
	 */
	public CorePatternLayout() {
		// Same default pattern as the plain log4j PatternLayout.
		this(DEFAULT_CONVERSION_PATTERN);
	}

	/**
	 * This constructor accepts a pattern specified and creates the pattern of
	 * the Patternlayout
	 */
	public CorePatternLayout(String pPattern) {
		super(pPattern);
	}

	/** 
	 * This method creates the required PatternParser instance
	 */
	public PatternParser createPatternParser(String pPattern) {
		// PatternLayout calls this whenever a pattern is set, so patterns from the properties file
		// also get the %u and %m handling below.
		return new CorePatternParser(pPattern == null ? DEFAULT_CONVERSION_PATTERN : pPattern);
	}

}
