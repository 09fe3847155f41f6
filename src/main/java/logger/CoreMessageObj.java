package logger;

import java.util.List;

/**
 * CoreMessageObj contains getter setter methods for logger module.
 */

public class CoreMessageObj {

	/**
	 * Passed to log4j as the message object; %u renders these fields, and %m prints the literal
	 * "%m" for it.
	 */
	protected String mStrMessage;
	/**
	 * Keys and values are paired by index; either list may be null and their lengths may differ.
	 */
	protected List mKeysList;
	protected List mValuesList;

	/**
	 * This method returns the keysList.
	 */
	public List getKeysList() {
		return mKeysList;
	}
	/**
	 * This method returns the String message.
	 */
	public String getStrMessage() {
		return mStrMessage;
	}
	/**
	 * This method returns the valuesList.
	 */
	public List getValuesList() {
		return mValuesList;
	}
	/**
	 * This method sets the keysList.
	 */
	public void setKeysList(List pKeysList) {
		mKeysList=pKeysList;
	}
	/**
	 * This method sets the String message.
	 */
	public void setStrMessage(String pStrMessage) {
		mStrMessage=pStrMessage;
	}
	/**
	 * This method sets the valuesList.
	 */
	public void setValuesList(List pValuesList) {
		mValuesList=pValuesList;
	}
}
