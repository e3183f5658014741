/*
 * Base fragment-hosting activity with a header bar (caption, a back/menu button and a blinking
 * message icon) and an optional side menu. onCreate wires the header clicks and a layout listener
 * that tracks whether the soft keyboard is up. On a fresh start it requests any missing
 * permissions from _PERMS and calls onNewInstance only once they are all granted. Fragments are
 * swapped into v_content by showFragment and setFragment; back presses go first to a visible
 * BackHandler fragment, then pop the stack or call doExit. Keyboard state, root view and input
 * manager are static, so hideKeyboard works only after some instance has run onCreate.
 */
package cs.ui;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cs.uilibrary.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener {
  /**
   * Static and shared by every instance; only the global layout listener writes it and
   * hideKeyboard reads it.
   */
  private static boolean _isKeyboardShowing = false;
  private static View _main;
  /**
   * Icon restored on the back button when the back stack empties, once disableSideMenu has
   * installed its listener.
   */
  private int hIcon = R.drawable.custom_hamburger;
  private Handler _h;
  private View _msg;
  private LinearLayout _sideMenu;
  private TextView _caption;
  private ImageView _back;
  private static InputMethodManager _imm;
  /**
   * Read during onCreate's permission check, so a subclass must call setRequiredPermissions before
   * super.onCreate for it to take effect.
   */
  private String[] _PERMS = new String[] {};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    // Bound to the main looper so MSG_FLASHER's self-posts run on the UI thread.
    _h = new Handler(getMainLooper());

    _msg = findViewById(R.id.iv_msg);
    _msg.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showMessages();
          }
        });
    _sideMenu = findViewById(R.id.v_side_menu);
    _caption = findViewById(R.id.lbl_caption);
    _back = findViewById(R.id.iv_back);
    _back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // With the side menu disabled the button only pops; with it enabled it opens the menu
            // instead and never pops.
            if (_sideMenu == null) {
              if (getSupportFragmentManager().getBackStackEntryCount() > 0) onBackPressed();
            } else {
              if (_sideMenu.getVisibility() != View.VISIBLE) {
                ViewGroup.LayoutParams lp = _sideMenu.getLayoutParams();
                // Menu takes 75% of screen width, e.g. 1080 px wide gives 810 px.
                lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75f);
                _sideMenu.setLayoutParams(lp);
                _sideMenu.setVisibility(View.VISIBLE);
              }
            }
          }
        });

    _main = findViewById(android.R.id.content);
    _imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    findViewById(android.R.id.content)
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                View rootView = findViewById(android.R.id.content);
                rootView.getWindowVisibleDisplayFrame(r);
                int _sh = rootView.getRootView().getHeight();
                // Example: root height 2000 and visible bottom 1200 give 800, above the 300 px
                // threshold, so the keyboard counts as shown.
                int heightDiff = _sh - r.bottom;
                if (heightDiff > _sh * 0.15) { // if more than 15% of the screen, its probably a
                  // keyboard...
                  if (!_isKeyboardShowing) {
                    _isKeyboardShowing = true;
                  }
                } else {
                  if (_isKeyboardShowing) {
                    _isKeyboardShowing = false;
                  }
                }
              }
            });
    // After recreation from saved state neither the permission request nor onNewInstance runs
    // again.
    if (savedInstanceState == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // below Android 6 permissions are granted at install time
        // and don't need to be requested.
        List<String> toRequest = new ArrayList<String>();
        for (String _perm : _PERMS) {
          if (checkSelfPermission(_perm) != PackageManager.PERMISSION_GRANTED) {
            toRequest.add(_perm);
          }
        }
        if (!toRequest.isEmpty()) {
          // Returning here defers onNewInstance to onRequestPermissionsResult; the request code
          // 1000 is not checked there.
          requestPermissions(toRequest.toArray(new String[toRequest.size()]), 1000);
          return;
        }
      }
      // Already has all required permissions
      onNewInstance();
    }
  }

  @Override
  public void setTitle(final CharSequence title) {
    _caption.setText(title);
  }

  @Override
  public void setTitle(final int titleId) {
    _caption.setText(titleId);
  }

  /** Hide the android keyboard */
  public static void hideKeyboard() {
    // Does nothing until the listener has seen the keyboard; otherwise hides it using the focused
    // view inside v_content, or the content root when nothing there has focus.
    if (_isKeyboardShowing && _imm != null) {
      View _focus = _main.findViewById(R.id.v_content);
      _focus = _focus.findFocus();
      _focus = _focus == null ? _main : _focus;
      _imm.hideSoftInputFromWindow(_focus.getWindowToken(), 0);
    }
  }

  /**
   * Set new menu icon<br>
   *
   * @param iconId
   */
  protected void setMenuIcon(final int iconId) {
    hIcon = iconId;
    _back.setScaleType(ImageView.ScaleType.CENTER_INSIDE); // not fitCenter.
    _back.setImageResource(hIcon);
  }

  @Override
  public void onBackPressed() {
    // A BackHandler returning false ends handling here; returning true falls through to pop or
    // exit.
    List<Fragment> _fl = getSupportFragmentManager().getFragments();
    // only the first visible BackHandler fragment is asked
    if (_fl != null)
      for (Fragment _f : _fl)
        if (_f != null && _f.isVisible() && _f instanceof BackHandler) {
          if (!((BackHandler) _f).onBackPressed()) return;
          break;
        }

    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      doExit();
    }
  }

  /**
   * Hook reached when back is pressed with an empty back stack; the base does nothing, so the
   * activity stays open.
   */
  protected void doExit() {}

  protected void stopMsgNotification() {
    // Pending flasher posts are removed first, so the icon cannot be made visible again after
    // being hidden.
    _h.removeCallbacks(MSG_FLASHER);
    _msg.setVisibility(View.GONE);
  }

  protected void startMsgNotification() {
    // Stopping first keeps a single chain of posts; calling run twice would make two chains
    // toggling the icon.
    stopMsgNotification();
    MSG_FLASHER.run();
  }

  //
  // FLASHER
  //
  private Runnable MSG_FLASHER =
      new Runnable() {
        @Override
        public void run() {
          // Toggles every 300 ms, so the icon blinks with a 600 ms cycle until stopMsgNotification
          // removes the callback.
          if (_msg.getVisibility() != View.VISIBLE) {
            _msg.setVisibility(View.VISIBLE);
          } else {
            _msg.setVisibility(View.INVISIBLE);
          }
          _h.postDelayed(this, 300);
        }
      };

  /**
   * Called when the message icon is clicked; the base only stops the blinking.
   */
  protected void showMessages() {
    stopMsgNotification();
  }

  @Override
  public void onBackStackChanged() {}

  /** Show the Fragment, and add it to Back Stack */
  public void showFragment(final Fragment newFragment) {
    // Each call adds one back stack entry named after the fragment's class, later undone by
    // onBackPressed.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.v_content, newFragment)
        .addToBackStack(newFragment.getClass().getName())
        .commit();
  }

  /** Show the Fragment, and remove ALL fragments from stack */
  public void setFragment(final Fragment newFragment) {
    // popBackStackImmediate pops synchronously, so the count drops each pass and the loop ends; a
    // null fragment only empties the stack.
    while (getSupportFragmentManager().getBackStackEntryCount() > 0)
      getSupportFragmentManager().popBackStackImmediate();
    // put fragment into stack
    if (newFragment != null)
      getSupportFragmentManager().beginTransaction().replace(R.id.v_content, newFragment).commit();
  }

  @Override
  protected void onStop() {
    // Stops the self-reposting flasher while the activity is not visible.
    stopMsgNotification();
    super.onStop();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

  protected void onFinish() {
    // to be overridden by descendants
  }

  /**
   * Hide MENU button
   */
  public void hideMenuButton() {
    _back.setVisibility(View.INVISIBLE);
  }
  /**
   * Show MENU button
   */
  public void showMenuMenuButton() {
    _back.setVisibility(View.VISIBLE);
  }

  /**
   * Check of view contains coordinates
   * @param view
   * @param x
   * @param y
   */
  private boolean isViewContains(View view, int x, int y) {
    int[] _loc = new int[2];
    view.getLocationInWindow(_loc);
    // point is relative to the window
    int _x = _loc[0];
    int _y = _loc[1];
    int w = view.getWidth();
    int h = view.getHeight();

    // Edges count as inside; coordinates are window-based, as the event's x and y are.
    if (x < _x || x > _x + w || y < _y || y > _y + h) return false;
    return true;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // While the menu is open, a press on the back button is swallowed, so the button's click
    // cannot fire and reopen the menu.
    if (_sideMenu != null
        && ev.getAction() == MotionEvent.ACTION_DOWN
        && _sideMenu.getVisibility() == View.VISIBLE) {
      if (isViewContains(_back, (int) ev.getX(), (int) ev.getY())) return false;
    }
    // Dispatching before hiding lets a tapped menu item receive its click on ACTION_UP before the
    // menu is closed.
    final boolean ret = super.dispatchTouchEvent(ev);
    if (_sideMenu != null
        && ev.getAction() == MotionEvent.ACTION_UP
        && _sideMenu.getVisibility() == View.VISIBLE) {
      // Any finger-up, inside the menu or not, closes an open menu.
      _sideMenu.setVisibility(View.GONE);
    }
    return ret;
  }

  /** Clear side menu from all items */
  public void clearSideMenu() {
    if (_sideMenu == null) return;
    _sideMenu.removeAllViews();
  }

  /**
   * Add Side menu item
   *
   * @param level - menu item level
   * @param resID - resource ID for name
   * @param click
   */
  public void addSideMenuItem(final int level, final int resID, final View.OnClickListener click) {
    // The string resource ID doubles as the item's view ID.
    this.addSideMenuItem(level, resID, getString(resID), click);
  }

  /**
   * Add Side menu item
   *
   * @param level - menu item level
   * @param click
   * @param resID - list of resource IDs for names
   */
  public void addSideMenuItems(
      final int level, final View.OnClickListener click, final int... resID) {
    if (_sideMenu == null) return;
    for (int i = 0; i < resID.length; ++i) this.addSideMenuItem(level, resID[i], click);
  }

  /**
   * Add Side menu item
   *
   * @param level - menu item level
   * @param name
   * @param click
   */
  public void addSideMenuItem(
      final int level, final int resID, final String name, final View.OnClickListener click) {
    if (_sideMenu == null) return;
    // The view ID is resID, so items share an ID when the same resource is added twice.
    TextView lbl = new TextView(this);
    lbl.setTextSize(16f);
    lbl.setId(resID);
    lbl.setOnClickListener(click);
    if (level == 0) lbl.setTypeface(Typeface.DEFAULT_BOLD);
    lbl.setText(name);
    lbl.setTextColor(0xff654141);
    // Indent grows 12 px per level: level 0 gets 6 px left padding, level 2 gets 30 px.
    lbl.setPadding((level * 12) + 6, 10, 4, 10);
    _sideMenu.addView(lbl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    View divider = new View(this);
    divider.setBackgroundColor(0xffd5d5d5);
    // A 2 px divider, inset 8 px on each side, follows every item.
    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
    dividerParams.leftMargin = 8;
    dividerParams.rightMargin = 8;
    _sideMenu.addView(divider, dividerParams);
  }

  protected void disableSideMenu() {
    // With the menu null, the add and clear methods return early, touch handling skips the menu,
    // and the back button only pops; each call registers another icon-swapping listener.
    _sideMenu = null;
    getSupportFragmentManager()
        .addOnBackStackChangedListener(
            new FragmentManager.OnBackStackChangedListener() {
              @Override
              public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                  _back.setImageResource(R.drawable.ic_menu_back);
                } else {
                  _back.setImageResource(hIcon);
                }
              }
            });
  }

  protected void setRequiredPermissions(String[] perm) {
    // Null is stored as an empty array, so onCreate requests nothing.
    this._PERMS = perm == null ? new String[] {} : perm;
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // An empty result array means the request was interrupted, and counts as refused.
    if (grantResults.length == 0) {
      finish();
      return;
    }
    // A single refused permission finishes the activity; onNewInstance runs only when every result
    // is granted.
    for (int i : grantResults) {
      if (i != PackageManager.PERMISSION_GRANTED) {
        finish();
        return;
      }
    }
    onNewInstance();
  }

  /**
   * Hook for subclasses, run on a fresh start once all required permissions are held.
   */
  protected void onNewInstance() {
  }
}
