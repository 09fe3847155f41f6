package logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import logger.log4j.CoreLoggerFactory;
import logger.log4j.CorePatternLayout;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

/**
 * Tests each job of the library through CctnsLogger, the way a caller uses it.
 */
public class CctnsLoggerTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * Takes the instance under the given logger name and returns what that logger writes from now on.
	 */
	private static StringWriter capture(String pName) {
		CctnsLogger.getInstance(pName);
		Logger logger = Logger.getLogger(pName);
		logger.removeAllAppenders();
		StringWriter out = new StringWriter();
		logger.addAppender(new WriterAppender(new CorePatternLayout("%p %c [%u]"), out));
		return out;
	}

	/**
	 * Runs the code and returns what it printed to System.err.
	 */
	private static String stderr(ThrowingRunnable pCode) throws Throwable {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			pCode.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	/**
	 * Each of the five ints logs at the log4j level of its name; any other int logs nothing.
	 */
	@Test
	public void logsAtTheLevelOfEachIntAndNothingForAnUnknownInt() throws Throwable {
		StringWriter out = capture("logger");
		CctnsLogger logger = CctnsLogger.getInstance();
		logger.log(CctnsLogger.FATAL, "f");
		logger.log(CctnsLogger.ERROR, "e");
		logger.log(CctnsLogger.WARN, "w");
		logger.log(CctnsLogger.INFO, "i");
		logger.log(CctnsLogger.DEBUG, "d");
		assertTrue(stderr(() -> logger.log(5, "unknown")).contains("java.lang.Exception"));
		assertEquals("FATAL logger [f]ERROR logger [e]WARN logger [w]INFO logger [i]DEBUG logger [d]", out.toString());
	}

	/**
	 * An exception is logged with its stack trace as the message text.
	 */
	@Test
	public void logsTheStackTraceOfAnException() {
		StringWriter out = capture("job2");
		CctnsLogger.getInstance("job2").log(CctnsLogger.ERROR, new IllegalStateException("broken"));
		assertTrue(out.toString().startsWith("ERROR job2 [java.lang.IllegalStateException: broken" + System.lineSeparator()
			+ "\tat logger.CctnsLoggerTest.logsTheStackTraceOfAnException("));
	}

	/**
	 * Keys and values are paired, then the rest of the longer list follows alone; a null list
	 * leaves the other one's elements alone.
	 */
	@Test
	public void logsKeysAndValues() {
		StringWriter out = capture("job3");
		CctnsLogger logger = CctnsLogger.getInstance("job3");
		logger.log(CctnsLogger.INFO, Arrays.asList("k1", "k2"), Arrays.asList("v1", "v2"));
		logger.log(CctnsLogger.INFO, Arrays.asList("a", "b", "c"), Arrays.asList("1"));
		logger.log(CctnsLogger.INFO, Arrays.asList("a"), Arrays.asList("1", "2", "3"));
		logger.log(CctnsLogger.INFO, Arrays.asList("a", "b"), null);
		logger.log(CctnsLogger.INFO, null, Arrays.asList("1", "2"));
		assertEquals("INFO job3 [ k1 v1 k2 v2]INFO job3 [ a 1 b c]INFO job3 [ a 1 2 3]INFO job3 [ a b]INFO job3 [ 1 2]",
			out.toString());
	}

	/**
	 * A message is followed by its keys and values, even while another thread logs through the
	 * same instance.
	 */
	@Test
	public void logsAMessageWithKeysAndValues() throws InterruptedException {
		CctnsLogger logger = CctnsLogger.getInstance("job4");
		Thread other = new Thread(() -> logger.log(CctnsLogger.INFO, "other", null, null));
		StringWriter out = new StringWriter();
		Logger.getLogger("job4").addAppender(new WriterAppender(new CorePatternLayout("%p %c [%u]"), out) {
			/**
			 * Before the first entry is written, lets the other thread log until it has to wait.
			 */
			@Override
			public void append(LoggingEvent pEvent) {
				if (other.getState() == Thread.State.NEW) {
					other.start();
					while (other.getState() != Thread.State.BLOCKED) {
						Thread.yield();
					}
				}
				super.append(pEvent);
			}
		});
		logger.log(CctnsLogger.WARN, "message", Arrays.asList("k1"), Arrays.asList("v1"));
		other.join();
		assertEquals("WARN job4 [message  k1 v1]INFO job4 [other]", out.toString());
	}

	/**
	 * The logger name given last applies to every caller of the instance.
	 */
	@Test
	public void logsUnderTheNameGivenLast() {
		StringWriter first = capture("job5.first");
		CctnsLogger logger = CctnsLogger.getInstance("job5.first");
		// Another caller names another logger.
		StringWriter last = capture("job5.last");
		logger.log(CctnsLogger.INFO, "text");
		assertEquals("", first.toString());
		assertEquals("INFO job5.last [text]", last.toString());
	}

	/**
	 * At class load the properties file that config.xml names is read: it sets "quiet" to WARN.
	 */
	@Test
	public void readsThePropertiesFileThatConfigXmlNames() {
		StringWriter out = capture("quiet");
		CctnsLogger logger = CctnsLogger.getInstance("quiet");
		logger.log(CctnsLogger.INFO, "dropped");
		logger.log(CctnsLogger.WARN, "kept");
		assertTrue(CoreCctnsLogger.isInitialized());
		assertEquals("WARN quiet [kept]", out.toString());
	}

	/**
	 * main reads logger_log4j.properties from the working directory, and prints its absence.
	 */
	@Test
	public void mainReadsThePropertiesFileOfTheWorkingDirectory() throws Throwable {
		// Loads the class, with its own configuration, before the working directory changes.
		CctnsLogger.getInstance();
		String userDir = System.getProperty("user.dir");
		try {
			System.setProperty("user.dir", mFolder.getRoot().getPath());
			assertTrue(stderr(() -> CoreCctnsLogger.main(new String[0])).contains("FileNotFoundException"));
			Files.write(mFolder.newFile("logger_log4j.properties").toPath(),
				("log4j.loggerFactory=" + CoreLoggerFactory.class.getName() + "\nlog4j.logger.job7=ERROR").getBytes());
			CoreCctnsLogger.main(new String[0]);
		} finally {
			System.setProperty("user.dir", userDir);
		}
		StringWriter out = capture("job7");
		CctnsLogger logger = CctnsLogger.getInstance("job7");
		logger.log(CctnsLogger.WARN, "dropped");
		logger.log(CctnsLogger.ERROR, "kept");
		assertEquals("ERROR job7 [kept]", out.toString());
	}

	/**
	 * CorePatternLayout lays out an appender of a properties file: %u renders the library's
	 * messages, %m any other, and the location names the caller of log().
	 */
	@Test
	public void layoutOfAnAppenderInAPropertiesFile() throws Exception {
		File file = new File(mFolder.getRoot(), "job8.log");
		Properties properties = new Properties();
		properties.setProperty("log4j.loggerFactory", CoreLoggerFactory.class.getName());
		properties.setProperty("log4j.logger.job8", "DEBUG, file");
		properties.setProperty("log4j.appender.file", FileAppender.class.getName());
		properties.setProperty("log4j.appender.file.File", file.getPath());
		properties.setProperty("log4j.appender.file.layout", CorePatternLayout.class.getName());
		properties.setProperty("log4j.appender.file.layout.ConversionPattern", "%p %c %C.%M(%F) [%u|%m]");
		PropertyConfigurator.configure(properties);
		CctnsLogger.getInstance("job8").log(CctnsLogger.INFO, "text");
		Logger.getLogger("job8").log(Level.WARN, "plain");
		String caller = "logger.CctnsLoggerTest.layoutOfAnAppenderInAPropertiesFile(CctnsLoggerTest.java)";
		assertEquals("INFO job8 " + caller + " [text|%m]WARN job8 " + caller + " [%u|plain]",
			new String(Files.readAllBytes(file.toPath())));
	}
}
