/*
 * Runs a one-shot countdown on a background java.util.Timer and reports its end on the main
 * thread. When the delay passes, the TimerTask posts a message to a Handler bound to the context's
 * main looper, and that Handler calls the listener's onTimeOver. Each start call puts a new Timer
 * in the timer field, so cancelDemoTimer stops only the Timer from the latest start.
 */
package rs.launcher3.license.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import rs.launcher3.logger.Logger;

public class DemoTimer {
    private final String TAG = "RSLauncherDemoTimer";
    /**
     * 10 * 60 * 1000 = 600000 ms, the delay used by the no-argument start.
     */
    private final long defaultTimerDelay = 10 * 60 * 1000; // 10 minutes
    private final long testTimerDelay = 20 * 1000; // 20 seconds

    private Timer timer;
    private Handler mHandler;

    DemoTimerListener demoTimerListener;

    public DemoTimer(Context context, DemoTimerListener demoTimerListener) {
        Logger.d(TAG, "init DemoTimer");
        this.demoTimerListener = demoTimerListener;
        // Binding to the main looper makes the listener run on the UI thread rather than on the
        // Timer's own thread.
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.d(TAG, "Timer over");
                demoTimerListener.onTimeOver();
            }
        };
    }

    /**
     * time is the delay in milliseconds before the task runs once.
     */
    public void startDemoTimer(long time) {
        Logger.d(TAG, "startDemoTimer: time: " + time);
        timer = new Timer();
        timer.schedule(createTimerTask(), time);
    }

    public void startDemoTimer() {
        long time = defaultTimerDelay;
        Logger.d(TAG, "startDemoTimer: time: " + time);
        timer = new Timer();
        timer.schedule(createTimerTask(), time);
    }

    public void cancelDemoTimer() {
        Logger.d(TAG, "cancelDemoTimer");
        timer.cancel();
    }

    private TimerTask createTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Logger.d(TAG, "Timer is over; sendMessage");
                // The message's what value is never read, so any message handled here ends the
                // timer.
                mHandler.sendMessage(mHandler.obtainMessage(1));
            }
        };
    }
}
