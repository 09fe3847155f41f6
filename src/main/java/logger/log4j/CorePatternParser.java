package logger.log4j;

import java.util.List;

import logger.CoreMessageObj;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Class for parsing the pattern;
 * creates the respective PatternConverter
 * instance related to every pattern
 *
 */

public class CorePatternParser extends PatternParser {

	protected CorePatternParser(String pPattern) {
		super(pPattern);	
	}

	/**
	 * This method creates the instance of the CoreMessagePatternConverter if the
	 * pattern is %u, of the BasicPatternConverter if the pattern is %m,
	 * otherwise the default PatternParser handling is used
	 */
	@Override
	protected void finalizeConverter(char pConvSpec) {
		// %u renders CoreMessageObj text plus its keys and values.
		if (pConvSpec == 'u') {
			addConverter(
				new CoreMessagePatternConverter(formattingInfo));
			currentLiteral.setLength(0);
		} else {
			// %m is taken over so a CoreMessageObj prints the literal "%m"; other messages render
			// as usual.
			if (pConvSpec == 'm') {
				addConverter(
					new BasicPatternConverter(formattingInfo));
				currentLiteral.setLength(0);
			} else {
				// Every other conversion character keeps the standard log4j meaning.
				super.finalizeConverter(pConvSpec);
			}
		}
	}

	/**
	 * Fields hold per-event state and are overwritten on each convert call.
	 */
	private static class CoreMessagePatternConverter extends PatternConverter {
		String mRenderedMessage;
		List mKeysList;
		List mValuesList;
		CoreMessageObj mCoreMessageObj = null;

		/**
		 * This method takes the parent instances and set to the child
		 * class reference
		 */
		CoreMessagePatternConverter(FormattingInfo pFormattingInfo) {
			super(pFormattingInfo);
		}

		/**
		 * This method is invoked to get the rendered logging information.
		 */
		public String convert(LoggingEvent pEvent) {

			// Reset so text from a previous event is not returned.
			mRenderedMessage = "";
			if (pEvent.getMessage() instanceof CoreMessageObj) {				
				mCoreMessageObj = (CoreMessageObj) pEvent.getMessage();
				if (mCoreMessageObj.getStrMessage() != null) {
					mRenderedMessage = mCoreMessageObj.getStrMessage();
				}
				mKeysList = mCoreMessageObj.getKeysList();
				mValuesList = mCoreMessageObj.getValuesList();

				if (mKeysList == null
					&& mValuesList == null) {
					return mRenderedMessage;
				} else {

					// Example: message "Saved", keys [id], values [7] gives "Saved  id 7"; the
					// second space comes from getKeyValue. A null message gives the key/value text alone.
					mRenderedMessage = (mCoreMessageObj.getStrMessage() == null ? "" : mRenderedMessage + " ") + getKeyValue();
					return mRenderedMessage;
				}
			} else {
				// Events not built from CoreMessageObj print the literal "%u".
				return "%u";
			}
		}

		/**
		 * This method returns the list of key and values as per
		 * the specification
		 */
		private String getKeyValue() {
			String renderedMessage = "";

			if (mKeysList != null && mValuesList != null) {
				int i = 0;
				// Pairs entries up to the shorter list, then appends the rest of the longer one
				// alone: keys [a,b,c], values [1] gives " a 1 b c".
				for (; (i < mKeysList.size()) && (i < mValuesList.size()); i++) {
					// A null element throws NullPointerException from toString.
					renderedMessage = renderedMessage + " " + mKeysList.get(i).toString() + " " + mValuesList.get(i).toString();
				}

				if (mKeysList.size() <= mValuesList.size()) {
					for (; i < mValuesList.size(); i++) {
						renderedMessage = renderedMessage + " " + mValuesList.get(i).toString();
					}
				} else {
					for (; i < mKeysList.size(); i++) {
						renderedMessage = renderedMessage + " " + mKeysList.get(i).toString();
					}
				}

			} else {
				// With only one list present, its elements are printed alone, each after a space.
				if (mKeysList != null) {
					for (int i = 0; i < mKeysList.size(); i++) {
						renderedMessage = renderedMessage + " " + mKeysList.get(i).toString();
					}

				} else {
					if (mValuesList != null) {
						for (int i = 0; i < mValuesList.size(); i++) {
							renderedMessage = renderedMessage + " " + mValuesList.get(i).toString();
						}
					}
				}
			}

			return renderedMessage;
		}
	}

	private static class BasicPatternConverter extends PatternConverter {

		BasicPatternConverter(FormattingInfo pFormattingInfo) {
			super(pFormattingInfo);
		}

		public String convert(LoggingEvent pEvent) {
			if (pEvent.getMessage() instanceof CoreMessageObj){
				// The message text of a CoreMessageObj is printed by %u instead.
				return "%m";
			} else {
				return pEvent.getRenderedMessage();
			}
		}

	}
}
