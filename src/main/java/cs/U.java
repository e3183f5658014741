/*
 * Static helpers for short AlertDialog prompts and for making KeyPair instances. Every confirm
 * overload ends in the four-argument version, which shows yes and no buttons sharing one listener;
 * notify shows a single OK button and can run a callback.
 */
package cs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cs.orm.KeyPair;
import cs.uilibrary.R;

public class U {
    /**
     * Private, so the class is used only through its static methods.
     */
    private U() {
    }

    public static KeyPair pair(String name, Object value) {
        return new KeyPair(name, value);
    }

    /**
     * The resource-id overloads resolve the text with ctx.getString before delegating.
     */
    public static void confirm(Context ctx, int resid, Runnable yesRunnable) {
        confirm(ctx, ctx.getString(resid), yesRunnable, null);
    }

    public static void confirm(Context ctx, int resid, Runnable yesRunnable, Runnable noRunnable) {
        confirm(ctx, ctx.getString(resid), yesRunnable, noRunnable);
    }

    public static void confirm(Context ctx, String msg, Runnable yesRunnable) {
        confirm(ctx, msg, yesRunnable, null);
    }

    public static void notify(Context ctx, int resid) {
        notify(ctx, ctx.getString(resid));
    }
    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    public static void notify(Context ctx, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setMessage(msg);
        alert.setPositiveButton(android.R.string.ok, null);
        alert.show();
    }

    public static void notify(Context ctx, String msg, Runnable okRunnable) {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setMessage(msg);
        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                okRunnable.run();
            }
        });
        alert.show();
    }

    /**
     * One listener serves both buttons and picks the callback by which; a null runnable makes its
     * button only dismiss. Closing the dialog without a button, for example with back, runs
     * neither runnable.
     */
    public static void confirm(Context ctx, String msg, Runnable yesRunnable, Runnable noRunnable) {
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
        alert.setMessage(msg);
        DialogInterface.OnClickListener action = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE && yesRunnable != null) {
                    yesRunnable.run();
                }
                if (which == DialogInterface.BUTTON_NEGATIVE && noRunnable != null) {
                    noRunnable.run();
                }
            }
        };
        alert.setPositiveButton(R.string.yes, action);
        alert.setNegativeButton(R.string.no, action);
        alert.show();
    }
}
