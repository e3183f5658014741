/*
 * Drives U's dialog helpers under Robolectric. Each call shows an AlertDialog, the test taps a
 * button on the latest one, and each callback appends to a log. The test expects a tapped negative
 * answer, then a one-callback confirm's positive answer, then notify's OK to run in that order,
 * and confirm's positive button to read "Yes".
 */
package cs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UTest {
    private static AlertDialog latest() {
        // Runs queued main-thread work so that the dialog just requested is showing before the
        // latest one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void confirmRunsTheAnswerTappedAndNotifyRunsOk() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        StringBuilder ran = new StringBuilder();

        U.confirm(activity, "Delete?", () -> ran.append("yes"), () -> ran.append("no"));
        assertEquals("Yes", latest().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        U.confirm(activity, "Delete?", () -> ran.append("+yes"));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        U.notify(activity, "Saved", () -> ran.append("+ok"));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Dialog button clicks reach their listeners through the main looper. It is drained here
        // so that every queued callback has run before the log is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no+yes+ok", ran.toString());
    }
}
