/*
 * Checks Logger's level switches and its file writer. One test shows that only enabled levels
 * reach logcat and that info messages get a timestamp. The other shows that, once a log file is
 * enabled, the writer level and the more severe levels go to a dated file under the app's logs
 * directory. Settings are static, so each test ends with resetSettings.
 */
package rs.launcher3.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void tearDown() {
        // Reset after each test so enabled levels and an open log file do not carry over to the
        // next test.
        Logger.resetSettings();
    }

    private static void logEachLevel() {
        Logger.d("Orders", "debug");
        Logger.i("Orders", "info");
        Logger.w("Orders", "warn");
        Logger.e("Orders", "error");
    }

    @Test
    public void onlyEnabledLevelsReachLogcatAndInfoIsTimestamped() {
        Logger.enableInfoLevel(true);
        Logger.enableErrorLevel(true);
        logEachLevel();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Orders");
        // Debug and warn are not enabled, so only two of the four calls reach logcat.
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // Info messages get a date, a time and a tab before the text, while error messages are
        // logged as they are.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\tinfo"));
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("error", logs.get(1).msg);
    }

    @Test
    public void writerLevelWritesItAndTheMoreSevereLevelsToTheFileUnderLogs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Logger.enableAllLogLevels(true);
        // True when the log file was set up.
        assertTrue(Logger.enableLogFile(context, "Launcher", "app"));
        // With WARN as the writer level, only warn and error are written; debug and info reach
        // logcat alone.
        Logger.setLogWriterLevel(Log.WARN);
        logEachLevel();

        File file = new File(Logger.getLogFilePath());
        // The directory is logs/Launcher under the app's external files directory, the same path
        // getLogDir returns.
        assertEquals(new File(context.getExternalFilesDir(null), "logs/Launcher"), file.getParentFile());
        assertEquals(Logger.getLogDir(context, "Launcher"), file.getParent());
        // The name is the given prefix, an underscore, eight digits and ".log".
        assertTrue(file.getName(), file.getName().matches("app_\\d{8}\\.log"));
        List<String> lines = Files.readAllLines(file.toPath());
        // The first line is a session header from the logger's own tag.
        assertTrue(lines.get(0), lines.get(0).startsWith("RSLauncherLogger\t=== New Log Writer Session: "));
        // File lines are the tag, a tab and the message, with no timestamp.
        assertEquals(Arrays.asList("Orders\twarn", "Orders\terror"), lines.subList(1, lines.size()));
    }
}
