/*
 * Base fragment with helpers for the activity's title bar and content area. setupButtons shows
 * only the listed title-bar icons and wires them to one listener; onStop hides the keyboard and
 * calls it with no ids, which hides them all. showFragment pushes onto the back stack, while
 * setFragment empties the stack first.
 */
package cs.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cs.ui.MainActivity;
import cs.uilibrary.R;

public class BaseFragment extends Fragment {

    protected void setupButtons(View.OnClickListener listener, int... buttonIds){
        ViewGroup titleBar = getActivity().findViewById(R.id.v_titlebar);
        if(titleBar == null){
            return;
        }
        // Starts at index 1, so the title bar's first child is never touched, even if it is an
        // ImageView.
        for(int idx = 1; idx < titleBar.getChildCount(); idx++){
            View v = titleBar.getChildAt(idx);
            if(v instanceof ImageView){
                boolean found = false;

                for(int ii = 0 ; ii < buttonIds.length; ii++){
                    if(v.getId() == buttonIds[ii]){
                        found = true;
                        break;
                    }
                }
                if(found){
                    v.setVisibility(View.VISIBLE);
                    v.setOnClickListener(listener);
                }else {
                    // Unlisted icons lose their listener as well as their visibility, so an old
                    // click handler can't fire.
                    v.setVisibility(View.GONE);
                    v.setOnClickListener(null);
                }
            }
        }
    }

    protected void enableViews(View v, boolean enable){
        // Recurses into groups and changes only leaf views, so a ViewGroup's own enabled flag
        // stays as it was.
        if(v instanceof ViewGroup){
            ViewGroup vg = (ViewGroup) v;
            for(int idx = 0; idx < vg.getChildCount(); idx++){
                enableViews(vg.getChildAt(idx),enable);
            }
        }else {
            v.setEnabled(enable);
        }
    }

    protected void showFragment(Fragment fragment){
        getFragmentManager().beginTransaction().replace(R.id.v_content, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    protected void setFragment(Fragment fragment){
        FragmentManager fm = getFragmentManager();
        // Pops synchronously, one entry at a time, so the replace below runs on an empty back
        // stack.
        while(fm.getBackStackEntryCount() > 0){
            fm.popBackStackImmediate();
        }
        fm.beginTransaction().replace(R.id.v_content,fragment).commit();
    }

    @Override
    public void onStop() {
        MainActivity.hideKeyboard();
        setupButtons(null);
        super.onStop();
    }

    protected void setCustomButtom(int iconId, View.OnClickListener listener){
        ImageView imageView = getActivity().findViewById(R.id.iv_custom);
        imageView.setImageResource(iconId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
    }
}
