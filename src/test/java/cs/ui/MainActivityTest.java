/*
 * Tests the MainActivity base class through small subclasses that record when onNewInstance and
 * doExit run. The iv_back button opens the side menu at three quarters of the screen width, and
 * any touch release closes it. A back press goes first to a shown fragment implementing
 * BackHandler, then pops the fragment back stack, and exits only when nothing is left to pop. A
 * required permission that is denied, or whose request is interrupted, finishes the activity
 * without onNewInstance, while a grant starts it.
 */
package cs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cs.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static class App extends MainActivity {
        boolean started, exited;
        @Override protected void onNewInstance() { started = true; }
        @Override protected void doExit() { exited = true; }
    }

    public static class CameraApp extends App {
        /**
         * The permissions are set in the constructor, before setup runs onCreate, which the test
         * expects to request them.
         */
        public CameraApp() { setRequiredPermissions(new String[] {Manifest.permission.CAMERA}); }
    }

    public static class Page extends Fragment implements BackHandler {
        boolean letGo = true;
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return new View(getContext()); }
        /**
         * Returning false keeps the page on screen. Returning true lets the activity carry on and
         * pop it.
         */
        @Override public boolean onBackPressed() { return letGo; }
    }

    private static App start(Class<? extends App> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(App a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.v_content);
    }

    @Test
    public void menuButtonOpensTheSideMenuAndATouchReleaseClosesIt() {
        App activity = start(App.class);
        assertTrue(activity.started);
        View menu = activity.findViewById(R.id.v_side_menu);

        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The expected width is 0.75 of the display width in pixels, truncated to an int. For
        // example, 320 px gives 240.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75f), menu.getLayoutParams().width);

        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP at (500, 500), with equal down and event times, is enough to close
        // the menu.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 500, 0));
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void fragmentsStackAndBackAsksTheShownBackHandlerThenPopsThenExits() {
        App activity = start(App.class);
        activity.showFragment(new Page());
        idle();
        // setFragment leaves the back stack empty, so the single entry counted next comes only
        // from showing top.
        activity.setFragment(new Page());
        Page top = new Page();
        top.letGo = false;
        activity.showFragment(top);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Because top refuses to let go, the back press leaves it shown.
        activity.onBackPressed();
        idle();
        assertSame(top, shown(activity));

        top.letGo = true;
        // Now the page lets go, so back pops the stack to the page shown by setFragment, without
        // exiting.
        activity.onBackPressed();
        idle();
        assertFalse(shown(activity) == top);
        assertFalse(activity.exited);

        // The shown page lets go and the stack is empty, so this back press reaches doExit.
        activity.onBackPressed();
        assertTrue(activity.exited);
    }

    @Test
    public void requiredPermissionDeniedOrInterruptedFinishesAndGrantedStarts() {
        String[] perms = {Manifest.permission.CAMERA};
        App denied = start(CameraApp.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(denied.started);
        // A denial finishes the activity, and onNewInstance stays uncalled.
        denied.onRequestPermissionsResult(1000, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        App interrupted = start(CameraApp.class);
        // Empty arrays are what Android delivers for an interrupted request. They are expected to
        // be treated like a denial.
        interrupted.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertFalse(interrupted.started);
        assertTrue(interrupted.isFinishing());

        App granted = start(CameraApp.class);
        granted.onRequestPermissionsResult(1000, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.started);
        assertFalse(granted.isFinishing());
    }
}
