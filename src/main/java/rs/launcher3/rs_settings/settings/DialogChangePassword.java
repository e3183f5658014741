/*
 * Shows a dialog that asks for a new password twice and saves it in the default shared preferences
 * once both entries match. onCreateDialog builds an AlertDialog from an inflated layout. An
 * OnShowListener then gives the positive button its own click handler, so a mismatch keeps the
 * dialog open with an error line instead of closing it. On success the keyboard is hidden, a toast
 * is shown and the dialog is dismissed.
 */
package rs.launcher3.rs_settings.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import rs.launcher3.LauncherApplication;
import rs.launcher3.R;

public class DialogChangePassword extends DialogFragment {

    /**
     * Looked up only when the dialog is shown, so these are null before onShow runs.
     */
    EditText confirmPasswordEdit, newPasswordEdit;
    /**
     * English fallbacks that stay in effect below API 23, where the localized strings below are
     * not loaded.
     */
    String title = "Enter a new password";
    String ok_button = "OK";
    String cancel_button = "Cancel";
    String pass_dont_match = "Passwords don't match!";
    String pass_changed = "The password has been changed.";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getContext() of this fragment is available from Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getContext();
            Resources resources = context.getResources();
            title = resources.getString(R.string.enter_new_password);
            ok_button = resources.getString(R.string.ok);
            cancel_button = resources.getString(R.string.cancel);
            pass_dont_match = resources.getString(R.string.passwords_dont_match);
            pass_changed = resources.getString(R.string.password_changed);
        }
        
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.rs_change_admin_password, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setTitle(title)
                .setView(view)
                .setPositiveButton(ok_button, null)
                .setNegativeButton(cancel_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancels the dialog this fragment owns, and nothing is saved.
                        getDialog().cancel();
                    }
                });

        // The positive button was given a null listener at build time. Its real handler is set on
        // show, because a builder listener always closes the dialog, even on a mismatch.
        final AlertDialog alertDialog = builder.create();

        // define the action of the positive button
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialog) {

                confirmPasswordEdit = view.findViewById(R.id.new_password_check);
                newPasswordEdit = view.findViewById(R.id.new_password);

                // getButton returns the button only once the dialog exists on screen, which is why
                // this runs inside onShow.
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        
                        String newPassword = newPasswordEdit.getText().toString();
                        String newPasswordCheck = confirmPasswordEdit.getText().toString();
                        
                        // Compares the exact strings, so spaces count and two empty entries match,
                        // in which case an empty password is saved.
                        if (!newPassword.equals(newPasswordCheck)) {
                            // The dialog stays open and the info line shows the mismatch message,
                            // so the user can correct either field.
                            final TextView infoText = view.findViewById(R.id.text_info);
                            infoText.setVisibility(View.VISIBLE);
                            infoText.setText(pass_dont_match);
                        } else {
                            // save password
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                            // The key is the application's shared preferences key with ".passwd"
                            // appended, and the entered string is stored under it.
                            editor.putString(LauncherApplication.getSharedPreferencesKey() + ".passwd", newPassword);
                            // apply updates memory at once and writes to disk in the background,
                            // so the toast and dismissal do not wait for storage.
                            editor.apply();
                            
                            confirmPasswordEdit.clearFocus();
                            newPasswordEdit.clearFocus();
                            // Below API 23 the keyboard is left as is and the toast uses the
                            // activity as its context.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                hideKeyboardFrom(getContext(), confirmPasswordEdit);
                                hideKeyboardFrom(getContext(), newPasswordEdit);
                                Toast.makeText(getContext(), pass_changed, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), pass_changed, Toast.LENGTH_SHORT).show();
                            }
                            // Dismiss explicitly, since this handler replaced the default one that
                            // would have closed the dialog.
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        return alertDialog;
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window the view is attached
     * to; flag 0 adds no extra conditions.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
