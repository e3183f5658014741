/*
 * Base for editor fragments that hold one value of type T. The title-bar save button calls save(),
 * which asks doSave to persist the value; only on success does it notify the listener and pop the
 * back stack. doSave returns false here, so a subclass must override it for saving to do anything.
 */
package cs.ui.fragments;

import android.view.View;

import cs.uilibrary.R;

public class BaseEditor<T> extends BaseFragment {
    public interface OnSaveListener<T>{
        void onSaved(T value);
    }
    private T _value;
    private OnSaveListener<T> _listener;

    protected T getValue(){return _value;}

    protected void setListener(OnSaveListener<T> listener) {
        _listener = listener;
    }

    protected OnSaveListener<T> getListener() {
        return _listener;
    }

    protected void setValue(T value){_value = value;}

    protected void save(){
        if(doSave(_value)){
            if(_listener != null){
                _listener.onSaved(_value);
            }
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupButtons(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        }, R.id.iv_save);
    }

    protected boolean doSave(T value){
        return false;
    }
}
