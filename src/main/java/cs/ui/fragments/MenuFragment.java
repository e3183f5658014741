/*
 * Abstract fragment that shows a vertical, scrollable list of text buttons, one per string
 * resource id in _ids. Each id serves as the button's text and its view id, and clicks go to
 * onClick. setMenuItems replaces the ids and rebuilds at once, while clearMenu and addMenuItem
 * only change the list until the next rebuild. The view tree is built once and reused across
 * onCreateView calls.
 */
package cs.ui.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cs.uilibrary.R;

import gnu.trove.TIntCollection;
import gnu.trove.list.TIntList;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.procedure.TIntProcedure;

public abstract class MenuFragment extends BaseFragment implements View.OnClickListener {

    protected LinearLayout _holder;
    /**
     * The order of ids is the top-to-bottom order of the buttons; a duplicate id gives two buttons
     * sharing that id.
     */
    private TIntList _ids = new TIntArrayList();

    protected void setMenuItems(int... ids){
        _ids.clear();
        _ids.addAll(ids);
        setupUI();
    }

    protected void clearMenu(){
        _ids.clear();
    }

    protected void addMenuItem(int id){
        _ids.add(id);
    }

    protected void setMenuItems(TIntCollection ids){
        _ids.clear();
        _ids.addAll(ids);
        setupUI();
    }

    private void setupUI(){
        // Before onCreateView the holder is null, so ids set earlier are only stored and get drawn
        // later by onViewCreated.
        if(_holder != null){
            // 12dp (36px at density 3), used for padding and spacing.
            final int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
            _holder.removeAllViews();
            _ids.forEach(new TIntProcedure() {
                @Override
                public boolean execute(int id) {
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setBackgroundResource(R.drawable.blue_button);
                    textView.setText(id);
                    textView.setId(id);
                    textView.setOnClickListener(MenuFragment.this);
                    textView.setTextSize(16);
                    textView.setPadding(pad,pad,pad,pad);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = pad;
                    _holder.addView(textView, params);
                    // Returning true keeps forEach going through every id.
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the holder already exists, its ScrollView parent is returned again instead of
        // building a new tree.
        if(_holder == null){
            ScrollView sw = new ScrollView(getContext());
            _holder = new LinearLayout(getContext());
            _holder.setOrientation(LinearLayout.VERTICAL);
            sw.addView(_holder,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return (View) _holder.getParent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
    }

    /**
     * Empty by default; subclasses override it to handle a tap on an item, told apart by
     * view.getId().
     */
    @Override
    public void onClick(View view) {
    }
}
