/*
 * Dialog that lets the user pick a home-screen grid, a screen count and an icon scale, and
 * previews the icon at that scale. When the view is created it finds the views, swaps in landscape
 * images, and loads the three saved values from the default shared preferences into the view model
 * and the preview. It then wires the listeners and observers. The observers copy view-model values
 * into the chosenGrid and screenNum fields, which the click handlers and the apply button read.
 * Apply writes those fields and the slider's scale back under the same keys; cancel dismisses
 * without writing.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import rs.launcher3.DeviceProfile;
import rs.launcher3.Launcher;
import rs.launcher3.R;
import rs.launcher3.rs_settings.rs_utils.Constants;

public class CustomizeScreenDialog extends DialogFragment {

    public static String TAG = "CustomizeScreenDialog";

    private CustomizeDialogViewModel viewModel;
    private SharedPreferences sharedPrefs;

    private final String dash = "-";
    /**
     * Index into gridsViews of the selected grid, filled in by the chosenGrid observer.
     */
    private int chosenGrid;
    private int screenNum;
    /**
     * Icon scale set from the saved preference or from the slider; this is the value saved on
     * apply.
     */
    private float scale;
    /**
     * Base icon size in pixels that the scale multiplies, read in setIconSizeViews.
     */
    private int iSize;
    /**
     * Orientation captured in onCreateView; the landscape check picks the 4x3 and 6x5 images for
     * the first and fourth grids.
     */
    private int orientation;

    private DeviceProfile mProfile = Launcher.getInstance().getDeviceProfile();

    public CustomizeScreenDialog() {
        // Required empty  constructor
    }

    private TextView tv0, tv3;
    private ImageView grid0, grid1, grid2, grid3, grid4;
    private ImageView iconSize;
    private ImageButton plus, minusBtn;
    private ImageButton minus;

    private TextView tvScreenNum;
    private SeekBar slider;
    private CardView iconFrame;
    private List<ImageView> gridsViews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CustomizeDialogViewModel.class);

        orientation = getContext().getResources().getConfiguration().orientation;

        return inflater.inflate(R.layout.fragment_customize_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        // Reads the profile again when the view is built, replacing the one taken when the
        // fragment was constructed.
        mProfile = Launcher.getInstance().getDeviceProfile();

        // The order matters. The views must exist before the saved state is shown. The landscape
        // images must be set before the saved choice is highlighted, or they would overwrite a
        // chosen first or fourth grid. The slider listener is attached inside declareViews, before
        // setProgress runs.
        declareViews(view);
        adjustForLandscapeOrientation();
        displaySavedState();
        setOnClickListeners(view);
        // Observers are attached after the posts in displaySavedState; LiveData hands its latest
        // value to an observer once it is active, so the saved values still reach the fields.
        setupObservables();
    }

    private void setupMaxScreenText() {
        // A count of 0 is shown as a dash rather than a number.
        String num = screenNum == 0 ? dash : String.valueOf(screenNum);
        tvScreenNum.setText(num);
    }

    private void setupObservables() {
        viewModel.chosenGrid.observe(getViewLifecycleOwner(), integer -> {
            this.chosenGrid = integer;
            Log.e(TAG, "id: " + integer);
        });

        viewModel.screenNum.observe(getViewLifecycleOwner(), integer -> {
            this.screenNum = integer;
            // The minus button is disabled at 0, matching the view model's floor.
            minusBtn.setEnabled(screenNum > 0);
            setupMaxScreenText();
        });
    }

    private void displaySavedState() {
        // The stored value is a view index; with nothing saved it defaults to NOT_SET's ordinal,
        // 4, which highlights the fifth grid view, grid4.
        int savedGrid = sharedPrefs.getInt("grid_size", GeneralGridSizes.NOT_SET.getOrdinal());
        viewModel.setChosenGrid(savedGrid);
        Log.e(TAG, "savedGrid from Shared: " + savedGrid);
        setGridChosen(gridsViews.get(savedGrid).getId());

        int savedScreenNum = sharedPrefs.getInt("max_screen_num", Constants.UNLIMITED_SCREEN_NUM);
        viewModel.setScreenNum(savedScreenNum);

        float savedScale = sharedPrefs.getFloat("icon_scale", Constants.DEFAULT_ICON_SIZE_SCALE);
        Log.d(TAG, "displaySavedState: saved scale " + savedScale);
        // The preview first takes the profile's icon size, then updateIconSize below resizes it by
        // the saved scale.
        ViewGroup.LayoutParams params = iconSize.getLayoutParams();
        float profileIconSize = mProfile.inv.iconSize;
        params.width = (int) profileIconSize;
        params.height = (int) profileIconSize;

        // change the slider's position according to the saved scale
        float distance = Constants.MAX_ICON_SIZE_SCALE - savedScale;
        // Inverts the slider listener's formula: progress 100 means the maximum scale, and each
        // step down removes one ICON_CHANGE_SCALE. So a saved scale of MAX_ICON_SIZE_SCALE minus
        // 10 steps gives progress 90.
        int sliderValue = Math.round(-(distance / Constants.ICON_CHANGE_SCALE)) + 100;
        Log.d(TAG, "displaySavedState: progress: " + sliderValue);
        // Setting progress fires onProgressChanged only when the position changes, so the scale
        // field and the preview take the saved value first, and keep it if the slider stays put.
        scale = savedScale;
        updateIconSize(scale);
        slider.setProgress(sliderValue);
    }

    private void adjustForLandscapeOrientation() {
        // Only the first and fourth grids have landscape forms; in portrait the layout's own
        // images and labels stay.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            grid0.setImageResource(R.drawable.grid_4x3);
            grid3.setImageResource(R.drawable.grid_6x5);
            tv0.setText(R.string.label_4x3);
            tv3.setText(R.string.label_6x5);
        }
    }

    private void setOnClickListeners(View v) {
        for (ImageView grid : gridsViews) {
            // Each grid view calls onClick with itself, and its index in gridsViews becomes the
            // choice.
            grid.setOnClickListener(view -> onClick(grid));
        }

        v.findViewById(R.id.increase_screen_number).setOnClickListener(view -> {
            viewModel.increaseScreenNum();
        });

        minusBtn.setOnClickListener(view -> {
            viewModel.decreaseScreenNum();
        });

        v.findViewById(R.id.apply_button).setOnClickListener(view -> {
            // Writes the fragment's fields, which mirror the view model through the observers,
            // together with the slider's scale.
            sharedPrefs.edit().putInt("grid_size", chosenGrid)
                    .putInt("max_screen_num", screenNum)
                    .putFloat("icon_scale", scale)
                    .apply();

            dismiss();
        });

        // Leaves the preferences untouched, so any changes made in the dialog are dropped.
        v.findViewById(R.id.cancel_button_custom_screen).setOnClickListener(view -> {
            dismiss();
        });
    }

    private void onClick(ImageView grid) {
        // Unhighlights the previous choice using the field before the new index is posted; the
        // observer updates the field afterwards.
        setClearGridChoice(gridsViews.get(chosenGrid).getId());
        viewModel.setChosenGrid(gridsViews.indexOf(grid));
        setGridChosen(grid.getId());
    }

    private void declareViews(View v) {
        grid0 = v.findViewById(R.id.iv_grid_0_3x4);
        grid1 = v.findViewById(R.id.iv_grid_1_4x4);
        grid2 = v.findViewById(R.id.iv_grid_2_5x5);
        grid3 = v.findViewById(R.id.iv_grid_3_5x6);
        grid4 = v.findViewById(R.id.iv_grid_4_5x5_auto);
        gridsViews = ViewListFactory.of(grid0, grid1, grid2, grid3, grid4);
        tv0 = v.findViewById(R.id.tv_grid_0_3x4);
        tv3 = v.findViewById(R.id.tv_grid_3_5x6);
        plus = v.findViewById(R.id.increase_screen_number);
        tvScreenNum = v.findViewById(R.id.tv_screen_num);
        minusBtn = v.findViewById(R.id.decrease_screen_number);

        setIconSizeViews(v);
        setupSlider(v);
    }

    private void setIconSizeViews(View v) {
        iconSize = v.findViewById(R.id.icon_size_view);

        // We set the frame to: cell height - text height
        int frameSize = mProfile.cellHeightPx - mProfile.iconTextSizePx;
        int padding = mProfile.iconDrawablePaddingPx;
        Log.d(TAG, "setIconSizeViews: frame size: " + frameSize + " icon size " + mProfile.inv.iconSize);
        // The base size comes from the base_icon_size preference, falls back to the profile's icon
        // pixel size, and is truncated to an int.
        iSize = (int) sharedPrefs.getFloat("base_icon_size", mProfile.iconSizePx);

        iconFrame = v.findViewById(R.id.icon_size_frame);
        // For example, a 200px cell with 40px text gives a 160px square frame.
        iconFrame.getLayoutParams().width = frameSize;
        iconFrame.getLayoutParams().height = frameSize;
    }

    private void setupSlider(View v) {
        slider = v.findViewById(R.id.icon_size_slider);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reverses progress, so slider position 0 is 100 steps below the maximum. For
                // example, progress 80 gives curProgress 20 and a scale of MAX_ICON_SIZE_SCALE
                // minus 20 steps.
                int curProgress = 100 - progress;

                scale = Constants.MAX_ICON_SIZE_SCALE - (curProgress * Constants.ICON_CHANGE_SCALE);
                updateIconSize(scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setGridChosen(int gridId) {
        // Maps a grid view id to its highlighted drawable; an id not listed changes nothing.
        switch (gridId) {
            case R.id.iv_grid_0_3x4:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    grid0.setImageResource(R.drawable.grid_4x3_chosen);
                } else {
                    grid0.setImageResource(R.drawable.grid_3x4_chosen);
                }
                break;
            case R.id.iv_grid_1_4x4:
                grid1.setImageResource(R.drawable.grid_4x4_chosen);
                break;
            case R.id.iv_grid_2_5x5:
                grid2.setImageResource(R.drawable.grid_5x5_chosen);
                break;
            case R.id.iv_grid_3_5x6:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    grid3.setImageResource(R.drawable.grid_6x5_chosen);
                } else {
                    grid3.setImageResource(R.drawable.grid_5x6_chosen);
                }
                break;
            case R.id.iv_grid_4_5x5_auto:
                grid4.setImageResource(R.drawable.grid_5x5_auto_chosen);
                break;
        }
    }

    private void updateIconSize(float scale) {

        // Truncates the product; for example, a base of 96 and a scale of 1.25 give a 120px
        // square.
        int i = (int) (iSize * scale);

        ViewGroup.LayoutParams params = iconSize.getLayoutParams();
        params.width = i;
        params.height = i;
        // The layout params are edited in place, so a new layout pass must be requested for the
        // preview to resize.
        iconSize.requestLayout();
    }

    private void setClearGridChoice(int gridId) {
        Log.e(TAG, "setClearGridChoice:");
        // Mirror of setGridChosen that restores each grid's plain drawable, again with landscape
        // forms for the first and fourth grids.
        switch (gridId) {
            case R.id.iv_grid_0_3x4:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    grid0.setImageResource(R.drawable.grid_4x3);
                } else {
                    grid0.setImageResource(R.drawable.grid_3x4);
                }
                break;
            case R.id.iv_grid_1_4x4:
                grid1.setImageResource(R.drawable.grid_4x4);
                break;
            case R.id.iv_grid_2_5x5:
                grid2.setImageResource(R.drawable.grid_5x5);
                break;
            case R.id.iv_grid_3_5x6:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    grid3.setImageResource(R.drawable.grid_6x5);
                } else {
                    grid3.setImageResource(R.drawable.grid_5x6);
                }
                break;
            case R.id.iv_grid_4_5x5_auto:
                grid4.setImageResource(R.drawable.grid_5x5_auto);
                break;
        }
    }
}
