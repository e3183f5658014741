/*
 * Shows a modal license-failure dialog whose only button stays disabled for a set delay.
 * showDialog builds and shows the dialog on the UI thread, creates a main-looper Handler and then
 * arms a java.util.Timer. When the timer fires on its own thread, it posts a message, and the
 * handler re-enables the button and allows cancelling. The handler has to exist before the timer
 * starts, and showDialog assigns it first.
 */
package rs.launcher3.license.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import rs.launcher3.R;
import rs.launcher3.logger.Logger;

public class LicenseFailureDialog {

    private final String TAG = "RSLauncherLicFailD";

    private AlertDialog licenseFailureDialog;

    private Activity activity;
    private Context context;

    private Timer timer;
    private Handler mHandler;
    /**
     * 10 * 1000 ms gives the 10-second lock that showDialog applies.
     */
    private final long defaultTimerDelay = 10 * 1000;

    public LicenseFailureDialog(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    public void showDialog() {
        Logger.d(TAG, "showDialog: ");
        // A second dialog is skipped only while one is on screen; a dismissed dialog is rebuilt
        // from scratch.
        if (licenseFailureDialog != null && licenseFailureDialog.isShowing()) {
            Logger.d(TAG, "showDialog: dialog already showing");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(R.string.license_not_found)
                        .setMessage(R.string.license_failure_message);
                builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                licenseFailureDialog = builder.create();
                // Back presses and outside touches are blocked along with the disabled button, so
                // nothing closes the dialog until the handler re-allows all three.
                licenseFailureDialog.setCancelable(false);
                licenseFailureDialog.setCanceledOnTouchOutside(false);
                licenseFailureDialog.show();
                Logger.d(TAG, "showDialog: Dialog closing disable");
                licenseFailureDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                // Turns web addresses in the message text into tappable links.
                Linkify.addLinks((TextView) licenseFailureDialog.findViewById(android.R.id.message), Linkify.WEB_URLS);
            }
        });
        // Timer tasks run on a background thread and views may only be touched on the main thread,
        // so the task hands off through this handler; the message content is ignored.
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                Logger.d(TAG, "Dialog closing enable");
                licenseFailureDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                licenseFailureDialog.setCancelable(true);
                licenseFailureDialog.setCanceledOnTouchOutside(true);
            }
        };
        startDemoTimer();
    }

    public void closeDialog() {
        if (licenseFailureDialog.isShowing()) {
            licenseFailureDialog.dismiss();
        }
    }

    public void startDemoTimer(long time) {
        Logger.d(TAG, "startDemoTimer: time: " + time);
        // Each call makes a new Timer and replaces the stored reference, so cancelDemoTimer
        // cancels only the latest one.
        timer = new Timer();
        timer.schedule(createTimerTask(), time);
    }

    public void startDemoTimer() {
        Logger.d(TAG, "startDemoTimer: time: " + defaultTimerDelay);
        timer = new Timer();
        timer.schedule(createTimerTask(), defaultTimerDelay);
    }

    public void cancelDemoTimer() {
        Logger.d(TAG, "cancelDemoTimer");
        timer.cancel();
    }

    /**
     * A TimerTask cannot be scheduled twice, so each Timer gets a fresh one.
     */
    private TimerTask createTimerTask() {
        return new TimerTask() {
            public void run() {
                Logger.d(TAG, "Timer is over; sendMessage");
                mHandler.sendMessage(mHandler.obtainMessage(1));
            }
        };
    }
}
