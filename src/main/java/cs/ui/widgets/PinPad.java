/*
 * Builds a PIN of at most six characters from key taps and shows it masked as asterisks in the
 * lbl_pin label. After inflation one shared handler goes on every leaf view except that label; it
 * reads the tapped view's text, where X clears, C deletes the last character and any other text is
 * appended. The handler and setPin report the new PIN to the listener, while clear does not. The
 * label must exist in the inflated layout, as every display method uses it.
 */
package cs.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import cs.uilibrary.R;

public class PinPad extends TableLayout {
	public PinPad(Context context) {
		super(context);
	}
	
	public PinPad(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private static final String EMPTY_STRING = "";
	
	/**
	 * Holds the real characters; the label only shows one asterisk for each.
	 */
	private String _sPin = EMPTY_STRING;
	
	private TextView _pin;
	
	public static interface OnPinChangedListener {
		public void onPinChanged(String pin);
	}
	
	private OnPinChangedListener _listener;
	
	public void setOnPinChangedListener(OnPinChangedListener l) {_listener = l;}
	
	private OnClickListener PINPAD_KEY = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Key text is the value, so every key must be a TextView; with "12" entered, a C tap
			// leaves "1" and shows "*".
			String tag = ((TextView) v).getText().toString();
			if ("X".equals(tag))
				_sPin = EMPTY_STRING;
			else if ("C".equals(tag)) {
				if (!_sPin.isEmpty())
					_sPin = _sPin.substring(0, _sPin.length() - 1);
			} else if (_sPin.length() < 6)
				_sPin += tag;
			String s = EMPTY_STRING;
			for (int i = 0; i < _sPin.length(); ++i)
				s += "*";
			_pin.setText(s);
			if (_listener != null)
				_listener.onPinChanged(_sPin);
		}
	};
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		_pin = findViewById(R.id.lbl_pin);
		// Every leaf view in the table but the lbl_pin label gets the key listener.
		setupPinPad(this);
	}

	private void setupPinPad(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			// Recurses so keys inside nested rows are reached.
			for (int i = 0; i < vg.getChildCount(); ++i)
				setupPinPad(vg.getChildAt(i));
		} else if (view != _pin) view.setOnClickListener(PINPAD_KEY);
	}
	
	public void clear() {
		// Also removes the OK icon from setPinOK.
		_sPin = EMPTY_STRING;
		_pin.setText(null);
		_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);		
	}
	
	public void setPinOK() {
		_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0);
	}
	
	public void setPin(String pin) {
		// Unlike key input, no six-character limit applies here.
		if (pin == null) pin = EMPTY_STRING;
		String s = EMPTY_STRING;
		for (int i = 0; i < pin.length(); ++i)
			s += "*";
		_pin.setText(s);
		_sPin = pin;
		if (_listener != null)
			_listener.onPinChanged(pin);
	}
}
