/*
 * Gates Android logcat output and an optional appended log file behind static per-level switches
 * shared by every caller. Each i, d, w or e call logs to logcat only when that level's output flag
 * is on. It appends to the file only when enableLogFile has set a file and that level's writing
 * flag is on as well, so a line reaches the file only with both flags set. enableLogFile picks a
 * directory, creates a dated file and writes a session header, and disableLogFile or resetSettings
 * drops it.
 */
package rs.launcher3.logger;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;

public class Logger {

    private static final String LoggerTAG = "RSLauncherLogger";
    private static final String logsDir = "logs";
    /**
     * Shared by info timestamps and the session header: day/month/year, then 24-hour time with
     * seconds.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static File logFile = null;

    /**
     * Output flags, one per level; the file-writing check sits inside them, so a level switched
     * off here writes nothing to the file either.
     */
    private static boolean DEBUG_ENABLED = false;
    private static boolean INFO_ENABLED = false;
    private static boolean ERROR_ENABLED = false;
    private static boolean WARNING_ENABLED = false;

    /**
     * Holds the last value passed to setLogWriterLevel, or -1 before any call and after
     * enableAllLogWritingLevels(false). It is only returned by getLogWriterLevel and never filters
     * output.
     */
    private static int logWriterLevel = -1;

    private static boolean DEBUG_WRITING_ENABLED = false;
    private static boolean INFO_WRITING_ENABLED = false;
    private static boolean ERROR_WRITING_ENABLED = false;
    private static boolean WARNING_WRITING_ENABLED = false;

    /**
     * Returns every flag to the initial all-off state and forgets the file; the file itself stays
     * on disk.
     */
    public static void resetSettings() {
        enableAllLogLevels(false);
        enableAllLogWritingLevels(false);
        disableLogFile();
    }

    public static void enableAllLogLevels(boolean enable) {
        DEBUG_ENABLED = enable;
        INFO_ENABLED = enable;
        ERROR_ENABLED = enable;
        WARNING_ENABLED = enable;
    }

    public static void enableInfoLevel(boolean enable) {
        INFO_ENABLED = enable;
    }

    public static void enableDebugLevel(boolean enable) {
        DEBUG_ENABLED = enable;
    }

    public static void enableWarningLevel(boolean enable) {
        WARNING_ENABLED = enable;
    }

    public static void enableErrorLevel(boolean enable) {
        ERROR_ENABLED = enable;
    }

    /**
     * Only turning writing off resets logWriterLevel to -1; turning it on leaves the stored level
     * as it was.
     */
    public static void enableAllLogWritingLevels(boolean enable) {
        if (!enable) {
            logWriterLevel = -1;
        }
        DEBUG_WRITING_ENABLED = enable;
        INFO_WRITING_ENABLED = enable;
        ERROR_WRITING_ENABLED = enable;
        WARNING_WRITING_ENABLED = enable;
    }

    public static void enableInfoLevelWriting(boolean enable) {
        INFO_WRITING_ENABLED = enable;
    }

    public static void enableDebugLevelWriting(boolean enable) {
        DEBUG_WRITING_ENABLED = enable;
    }

    public static void enableWarningLevelWriting(boolean enable) {
        WARNING_WRITING_ENABLED = enable;
    }

    public static void enableErrorLevelWriting(boolean enable) {
        ERROR_WRITING_ENABLED = enable;
    }

    /**
     * Only the info methods prefix the message with a timestamp and a tab, and the stamped text
     * goes to both logcat and the file.
     */
    public static void i(String TAG, String message) {
        if (INFO_ENABLED) {
            message = String.format("%s\t%s", DATE_FORMAT.format(System.currentTimeMillis()), message);
            Log.i(TAG, message);
            if (logFile != null && INFO_WRITING_ENABLED) {
                writeLogFile(TAG, message);
            }
        }
    }

    public static void i(String TAG, String message, Throwable tr) {
        if (INFO_ENABLED) {
            message = String.format("%s\t%s", DATE_FORMAT.format(System.currentTimeMillis()), message);
            Log.i(TAG, message, tr);
            if (logFile != null && INFO_WRITING_ENABLED) {
                writeLogFile(TAG, message, tr);
            }
        }
    }

    /**
     * No timestamp is added here, so the file line holds only the tag, a tab and the message.
     */
    public static void d(String TAG, String message) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, message);
            if (logFile != null && DEBUG_WRITING_ENABLED) {
                writeLogFile(TAG, message);
            }
        }
    }

    public static void d(String TAG, String message, Throwable tr) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, message, tr);
            if (logFile != null && DEBUG_WRITING_ENABLED) {
                writeLogFile(TAG, message, tr);
            }
        }
    }

    public static void w(String TAG, String message) {
        if (WARNING_ENABLED) {
            Log.w(TAG, message);
            if (logFile != null && WARNING_WRITING_ENABLED) {
                writeLogFile(TAG, message);
            }
        }
    }

    public static void w(String TAG, String message, Throwable tr) {
        if (WARNING_ENABLED) {
            Log.w(TAG, message, tr);
            if (logFile != null && WARNING_WRITING_ENABLED) {
                writeLogFile(TAG, message, tr);
            }
        }
    }

    public static void e(String TAG, String message) {
        if (ERROR_ENABLED) {
            Log.e(TAG, message);
            if (logFile != null && ERROR_WRITING_ENABLED) {
                writeLogFile(TAG, message);
            }
        }
    }

    public static void e(String TAG, String message, Throwable tr) {
        if (ERROR_ENABLED) {
            Log.e(TAG, message, tr);
            if (logFile != null && ERROR_WRITING_ENABLED) {
                writeLogFile(TAG, message, tr);
            }
        }
    }

    /**
     * Writing flags are only switched on here, never off, so flags from earlier calls stay on. For
     * example, DEBUG and then ERROR leaves all four writing flags on.
     */
    public static void setLogWriterLevel(int level) {
        logWriterLevel = level;
        // each level also enables writing for all more severe levels
        switch (level) {
            case Log.DEBUG:
                enableDebugLevelWriting(true);
            case Log.INFO:
                enableInfoLevelWriting(true);
            case Log.WARN:
                enableWarningLevelWriting(true);
            case Log.ERROR:
                enableErrorLevelWriting(true);
                break;
            // Any other value, such as Log.VERBOSE or Log.ASSERT, stores the level but changes no
            // flag.
            default:
                break;
        }
    }

    public static int getLogWriterLevel() {
        return logWriterLevel;
    }

    public static boolean isFileEnabled() {
        return logFile != null;
    }

    /**
     * Builds the path logs/className/fileName_ddMMyyyy.log, so calls on the same day reuse one
     * file. It returns true once the file exists and the header has been appended.
     */
    public static boolean enableLogFile(Context context, String className, String fileName) {
        try {
            File dir;
            // From Android Q on, without write-storage permission, the app-specific external files
            // directory is used; otherwise the shared external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasStoragePermission(context)) {
                dir = new File(context.getExternalFilesDir(null), logsDir + '/' + className);
            } else {
                dir = new File(Environment.getExternalStorageDirectory(), logsDir + '/' + className);
            }
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    Log.e(LoggerTAG, "enableLogFile: Failed to create directory");
                    return false;
                }
            }
            logFile = new File(dir, fileName + '_' +
                    (new SimpleDateFormat("ddMMyyyy").format(System.currentTimeMillis()))
                    + ".log");

            // An existing file is kept and appended to, so a later session adds a new header
            // instead of truncating earlier lines.
            if (logFile.exists() || logFile.createNewFile()) {
                Log.d(LoggerTAG, "enableLogFile: created: " + logFile.getAbsolutePath());
            } else {
                Log.e(LoggerTAG, "enableLogFile: Failed to create file");
                return false;
            }

            writeLogFile(LoggerTAG, "=== New Log Writer Session: " + DATE_FORMAT.format(System.currentTimeMillis()) + " ===");

            return true;
        } catch (Exception e) {
            Log.e(LoggerTAG, "enableLogFile: Failed", e);
            return false;
        }
    }

    /**
     * Returns the same directory choice as enableLogFile as a string, without creating anything.
     */
    public static String getLogDir(Context context, String className) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasStoragePermission(context)) {
            return context.getExternalFilesDir(null) + "/" +
                    logsDir + '/' + className;
        }
        return Environment.getExternalStorageDirectory() + "/" +
                logsDir + '/' + className;
    }

    /**
     * Below Android M permissions are granted at install time, so no runtime check is needed.
     */
    private static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        int perm = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    public static void disableLogFile() {
        logFile = null;
    }

    /**
     * Opens the file in append mode for each line and closes it afterwards, so no stream is held
     * between calls, and IOExceptions are dropped. A throwable's stack trace follows the message
     * after a colon and newline.
     */
    private static void writeLogFile(String TAG, String message, Throwable tr) {
        try {
            PrintStream ps = new PrintStream(new FileOutputStream(logFile, true));
            ps.append(TAG).append("\t");
            ps.append(message);
            if (tr != null) {
                ps.append(":\n");
                tr.printStackTrace(ps);
            }
            ps.append('\n');
            ps.flush();
            ps.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Same as the three-argument form, without a stack trace.
     */
    private static void writeLogFile(String TAG, String message) {
        try {
            PrintStream ps = new PrintStream(new FileOutputStream(logFile, true));
            ps.append(TAG).append("\t");
            ps.append(message);
            ps.append('\n');
            ps.flush();
            ps.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Call only while isFileEnabled() is true, since logFile is null otherwise.
     */
    public static String getLogFilePath() {
        return logFile.getAbsolutePath();
    }
}
