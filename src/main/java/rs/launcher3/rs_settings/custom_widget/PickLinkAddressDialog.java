/*
 * Shows a dialog with a text field and done and cancel buttons, and passes the typed link address
 * back to the hosting activity. onCreateView inflates the layout and registers the fragment as the
 * listener for both buttons, and onClick sends the text on only for done. The host must be a
 * CustomShortcutConfigureActivity1X1, because the result is delivered by casting getActivity() to
 * that type.
 */
package rs.launcher3.rs_settings.custom_widget;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import rs.launcher3.R;

public class PickLinkAddressDialog extends DialogFragment implements View.OnClickListener {

    TextInputEditText linkAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.rs_dialog_enter_link_address,container,false);
        linkAddress = view.findViewById(R.id.editText_linkAddress);
        MaterialButton button_done = view.findViewById(R.id.button_done);
        MaterialButton button_cancel = view.findViewById(R.id.button_cancel);
        button_done.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button_done){
            Editable text = linkAddress.getText();
            // requireNonNull throws a NullPointerException if the field has no Editable, so no
            // address is sent in that case.
            String address = Objects.requireNonNull(text).toString();
            String action = "";
            ((CustomShortcutConfigureActivity1X1) getActivity()).selectLinkAddress(104, address, action);
        }
        // Both buttons reach this line, so cancel only closes the dialog and done closes it after
        // handing over the address.
        dismiss();

    }
}
