/*
 * Shows a password dialog for the launcher and checks what the user types against the
 * application's normal and developer passwords, or against a one-off emergency answer. askPassword
 * inflates the view into an AlertDialog, and onShow then takes over both buttons so that only a
 * correct password closes the dialog and runs the success callback. Failed attempts update a
 * shared counter and delay on LauncherApplication. From the third failure on, TIMER_UPDATE keeps
 * OK disabled until the application's timePasswd deadline passes.
 */
package rs.launcher3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.device.DeviceManager;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PasswordView extends LinearLayout implements DialogInterface.OnShowListener, View.OnClickListener {

    private final String TAG = PasswordView.class.getSimpleName();

    private EditText _password,_pwd2;
    private TextView _status,_em;
    private AlertDialog _dialog;
    private Button _ok,_cancel;
    private Runnable _onSuccess;
    private SharedPreferences _prefs;
    private String _answer;
    private boolean _emergency;

    // vendor device managers, used to re-enable the status bar
    private DeviceManager deviceManager;
    private com.quariza.sdk.DeviceManager quarizaDeviceManager;

    /**
     * Counts down to LauncherApplication.timePasswd and shows the whole seconds left on OK, which
     * stays disabled, re-posting itself about every 900 ms. Once the deadline has passed it
     * restores OK and stops re-posting. It needs _dialog and _ok, so it only runs after onShow.
     */
    private Runnable TIMER_UPDATE = new Runnable() {
        @Override
        public void run() {
            if (_dialog.isShowing()) {
                int time = (int) ((LauncherApplication.getInstance().timePasswd - System.currentTimeMillis()) / 1000);

                if (time > 0) {
                    _ok.setText("OK (" + time + " sec.)");
                    _ok.setEnabled(false);
                    _ok.getHandler().postDelayed(this, 900);
                } else {
                    _ok.setText("OK");
                    _ok.setEnabled(true);
                }
            }
        }
    };

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		
}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        _prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        _password = findViewById(R.id.ed_passwd);
        _pwd2 = findViewById(R.id.ed_passwd2);

        _status = findViewById(R.id.lbl_status);
        _em = findViewById(R.id.emergency);
        if (null != _em)
            _em.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // show a challenge code; the expected answer is derived from it
                    _em.setOnClickListener(null);
                    _emergency = true;
                    // Seconds since the epoch, divided by 5, become the challenge shown in place
                    // of the emergency label.
                    int v = Math.abs((int) (System.currentTimeMillis() / 1000));
                    v /= 5;

                    _em.setText(String.valueOf(v));
                    // Worked example: v = 340000000 gives 190050307 after the division and int
                    // cast. Moving the first two digits to the end gives "005030719". The
                    // substring calls need at least two digits.
                    _answer = String.valueOf((int) (v / 1.789));
                    _answer = _answer.substring(2) + _answer.substring(0, 2);
                }
            });
    }

    // lockout after repeated wrong passwords
    private void passwdTimeout(long timePasswd, int countPass){
        // Only the third and later consecutive failures start a lockout; earlier ones just update
        // the counters.
        if (countPass >= 3) {
            LauncherApplication.getInstance().checkTimeoutPasswd(timePasswd, countPass);
            _ok.getHandler().post(TIMER_UPDATE);
        }
    }

    public boolean check() {

        try {
            // Both managers are created lazily and any failure is swallowed. A manager that failed
            // to construct stays null, and its later call throws inside its own try block.
            if (deviceManager == null) deviceManager = new DeviceManager();
        } catch (Exception ex) {}

        try {
            if (quarizaDeviceManager == null) quarizaDeviceManager = new com.quariza.sdk.DeviceManager();
        } catch (Exception ex) {}

        final boolean success;
        // In emergency mode the challenge answer, the normal password or the developer password is
        // accepted. This path leaves the failure counters and the typed text untouched.
        if (_emergency) {
            success = _answer.equals(getPassword()) || LauncherApplication.getInstance().checkPassword(getPassword())
                    || LauncherApplication.getInstance().checkDevPassword(getPassword());
            if (!success)
                Toast.makeText(getContext(), R.string.incorrect_password, Toast.LENGTH_SHORT).show();
            return success;
        }

        // Outside emergency mode a password is only accepted when this view has the id v_ask_pwd;
        // any other layout always fails.
        if (getId() == R.id.v_ask_pwd) {
            if (LauncherApplication.getInstance().checkDevPassword(getPassword())) {
                _prefs.edit().putBoolean(".developer_mode", true).apply();
                success = true;
                Toast.makeText(getContext(), R.string.developer_mode_was_turned_on, Toast.LENGTH_SHORT).show();
            } else if (LauncherApplication.getInstance().checkPassword(getPassword())) {
                success = true;
            } else {
                Toast.makeText(getContext(), R.string.incorrect_password, Toast.LENGTH_SHORT).show();
                success = false;
                // Arguments are evaluated left to right, so the delay doubles before the count
                // rises. For example, count 2 and delay 100 pass 200 and 3, which starts a
                // lockout.
                passwdTimeout(LauncherApplication.getInstance().timePassMill *= 2, ++LauncherApplication.getInstance().countPass);
            }

            // Any success resets the count and the delay to their starting values, so the next
            // lockout starts from scratch.
            if (success) {
                LauncherApplication.getInstance().countPass = 0;
                LauncherApplication.getInstance().timePassMill = 100;
            }

            if (success) {
                try {
                    deviceManager.enableStatusBar(true);
                } catch (Exception ex) {}

                try {
                    quarizaDeviceManager.enableStatusBarDrop(true);
                } catch (Exception ex) {}
            }
        } else {
            success = false;
        }

        // On failure both fields are cleared and focus returns to the first one, ready for another
        // attempt.
        if (!success) {
            _password.setText(null);
            if (null != _pwd2)
                _pwd2.setText(null);
            _password.requestFocus();
        }

        return success;
    }

    public String getPassword() {
        return _password.getText().toString();
    }

    public static void askPassword(Context ctx, final Runnable onSuccess) {
        AlertDialog.Builder b = new AlertDialog.Builder(new ContextThemeWrapper(ctx, R.style.AlertDialogCustom));

        final PasswordView passwordView =
                (PasswordView) LayoutInflater.from(ctx).inflate(R.layout.passwd_dialog, null, false);

        b.setView(passwordView);
        passwordView._onSuccess = onSuccess;

        // Passing null listeners here only creates the buttons. onShow replaces their click
        // handling so that a wrong password does not close the dialog.
        b.setPositiveButton(android.R.string.ok, null);

        b.setNegativeButton(android.R.string.cancel, null);

        AlertDialog dialog = b.create();
        dialog.setOnShowListener(passwordView);
        dialog.show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        _dialog = (AlertDialog) dialog;
        _ok = _dialog.getButton(Dialog.BUTTON_POSITIVE);
        _cancel = _dialog.getButton(Dialog.BUTTON_NEGATIVE);
        // The tags let onClick tell the two buttons apart, since both share this listener.
        _ok.setTag(Dialog.BUTTON_POSITIVE);
        _cancel.setTag(Dialog.BUTTON_NEGATIVE);
        _ok.setOnClickListener(this);
        _cancel.setOnClickListener(this);

        // Runs the countdown once at once, so a lockout still in force disables OK as soon as the
        // dialog appears.
        TIMER_UPDATE.run();
    }

    @Override
    public void onClick(View v) {

        // hide keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        // Only the two dialog buttons are registered here, and both carry an Integer tag set in
        // onShow.
        switch ((Integer) v.getTag()) {
            case Dialog.BUTTON_NEGATIVE:
                _dialog.dismiss();
                break;

            case Dialog.BUTTON_POSITIVE:
                // The dialog is dismissed before the callback runs, and only when check succeeds.
                // A failure leaves it open for another try.
                if (check()) {
                    _dialog.dismiss();
                    if (null != _onSuccess) {
                        _onSuccess.run();
                    }
                }
                break;
        }
    }
}
