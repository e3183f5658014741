/*
 * A text view that works as a selection field: tapping it opens an AlertDialog listing a
 * ListAdapter's items, and picking a non-null item closes the dialog and shows that item's
 * toString as the text. setAdapter must run before taps do anything, since it builds the dialog;
 * onShow then routes the dialog list's clicks to onItemClick, which calls setSelection. The
 * selection is kept as an index plus an object, so setSelectedItem can show a value the adapter
 * lacks, with index -1. A tap on the right edge goes to a separate more listener instead of
 * opening the dialog.
 */
package cs.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cs.uilibrary.R;

/**
 * Spinner with popup dialog. 
 *
 */
public class DialogSpinner extends TextView implements AdapterView.OnItemClickListener, DialogInterface.OnShowListener {
	/**
	 * Told of every setSelection outcome, including invalid positions; the AdapterView argument is
	 * always null and id equals position.
	 */
	private AdapterView.OnItemSelectedListener _l;
	private ListAdapter _adapter;
	/**
	 * May hold a value absent from the adapter when set through setSelectedItem.
	 */
	private Object _selectedObject;
	private int _selectedIndex = -1;
	
	/**
	 * Null until setAdapter gets a non-null adapter, so clicks do nothing before then.
	 */
	private AlertDialog _dialog;

	public DialogSpinner(Context context) {
		super(context);
		setupUI();
	}

	public DialogSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUI();
	}

	public DialogSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupUI();
	}

	private void setupUI() {
		// A horizontally centred gravity from layout attributes is kept; any other horizontal
		// gravity becomes END.
		if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL)
			setGravity(Gravity.END);
		// 12sp is converted to pixels with the display metrics, so the size follows the user's
		// font scale.
		setTextSize(TypedValue.COMPLEX_UNIT_PX,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getContext().getResources().getDisplayMetrics()));
		setBackgroundResource(R.drawable.select);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// show adapter list as dialog
				if (_dialog != null)
					_dialog.show();
			}
		});	
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled)
			setBackgroundResource(R.drawable.select);
		else setBackgroundResource(R.drawable.select_disabled);
	}
	
	public void setSelection(int position) {
		try {
			// With no adapter or an out-of-range position, index, object and text are cleared, yet
			// the finally block still reports the original position: setSelection(5) on a 3-item
			// adapter leaves the index at -1 but passes 5 to the listener.
			if (_adapter != null && position >= 0 && position < _adapter.getCount()) {
				_selectedIndex = position;
				_selectedObject = _adapter.getItem(position);
				if (_selectedObject != null)
					setText(_selectedObject.toString());
				else setText(null);
			} else {
				_selectedIndex = -1;
				_selectedObject = null;
				setText(null);
			}
		} finally {
			if (getOnItemSelectedListener() != null)
				getOnItemSelectedListener().onItemSelected(null, this, position, position);
			postInvalidate();
		}
	}
	
	public void setAdapter(ListAdapter adapter) {
		_adapter = adapter;
		_dialog = null;
		if (adapter != null) {
			// Picks the first item only when nothing is selected, so an existing index survives an
			// adapter swap even if the new adapter is shorter.
			if (_selectedIndex == -1 && adapter.getCount() > 0)
				setSelection(0);
			AlertDialog.Builder b = new AlertDialog.Builder(getContext());
			// No click listener is given here; item clicks reach onItemClick once onShow attaches
			// it.
			b.setAdapter(_adapter, null);
			_dialog = b.create();
			_dialog.setOnShowListener(this);
		}
	}
	
	public ListAdapter getAdapter() {return _adapter;}
	
	public Object getSelectedItem() {
		// Returns the adapter's current item at the index, falling back to the stored object for
		// values set outside the adapter.
		if (_adapter != null && _selectedIndex >= 0 && _selectedIndex < _adapter.getCount())
			return _adapter.getItem(_selectedIndex);
		return _selectedObject;
	}
	
	public int getSelectedItemPosition() {return _selectedIndex;}
	
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {_l = listener;}
	public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {return _l;}
	
	public void setSelectedItem(Object item) {
		if (_adapter != null && item != null) {
			for (int i = 0; i < _adapter.getCount(); ++i)
				if (_adapter.getItem(i) != null) {
					if (_adapter.getItem(i).equals(item)) {
						setSelection(i);
						return;
					} else if (item == null) {
						setSelection(i);
						return;
					}
			}
		}
		// Reached when no adapter item equals the value; this clears and notifies with -1, then
		// the value and its text are restored while the index stays -1.
		setSelection(-1);
		_selectedObject = item;
		if (_selectedObject == null)
			setText(null);
		else setText(_selectedObject.toString());
	}	
	
	private long _downTime;
	private PointF _click = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true, so this view consumes every touch and handles clicks itself.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				_downTime = System.currentTimeMillis();
				_click.x = event.getX();
				_click.y = event.getY();
				break;
				
			case MotionEvent.ACTION_UP:
				// A touch counts as a tap only if it moved under 3 pixels on each axis.
				if (Math.abs(_click.x - event.getX()) < 3 && Math.abs(_click.y - event.getY()) < 3) {
					// The rightmost 32 pixels are the more area, which ignores whether the view is
					// enabled.
					if (event.getX() > getMeasuredWidth() - 32) {
						if (_hasMore && _ml != null)
							_ml.onMoreClicked(this);
					} else if (isEnabled()) {
						// Presses shorter than 500 ms click and open the dialog; longer ones
						// perform a long click.
						if (System.currentTimeMillis() - _downTime < 500)
							performClick();
						else performLongClick();
					}
				}
				break;
		}
		return true;
	}
	
	private boolean _hasMore;

	public void setHasMore(boolean hasMore) {
		_hasMore = hasMore;
		if (_hasMore) {
			setCompoundDrawablePadding(8);
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_more, 0);
		} else setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);		
	}
	
	public static interface OnMoreClickListener {
		public void onMoreClicked(DialogSpinner spinner);
	}
	
	private OnMoreClickListener _ml;
	
	public void setOnMoreClickListener(OnMoreClickListener l) {_ml = l;}

	@Override
	public void onShow(DialogInterface dialog) {
		// Runs on every show, attaching this spinner as the list's item click handler.
		_dialog.getListView().setOnItemClickListener(this);	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Null items are ignored and the dialog stays open.
		if (_adapter.getItem(position) != null) {
			_dialog.dismiss();
			setSelection(position);
		}	
	}
	
}
