package rs.launcher3.rs_settings.custom_widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rs.launcher3.R;

/**
 * Configure step of the custom widget: a title, an action picked from the list (a link address or
 * the tethering screen) and an icon. Done stores them in WidgetsPreferences under the widget's id
 * and draws the widget.
 */
public class CustomShortcutConfigureActivity1X1 extends AppCompatActivity {

    private static final String LINK = "Link";
    /**
     * The address CustomAppWidgetProvider opens as the system's tethering screen.
     */
    private static final String TETHER_SETTINGS = "com.android.settings.TetherSettings";
    /**
     * Layout "1" is the one CustomAppWidgetProvider draws.
     */
    private static final String LAYOUT_ID = "1";

    /**
     * The address the widget opens; empty until an action is picked.
     */
    public String pendingIntentAddress = "";
    /**
     * The icon row, shown once an action is picked.
     */
    public View layoutChangeIcon;

    /**
     * Stays invalid unless the launching intent carries an id. In that case onCreate finishes
     * early, so every later method runs with a real id.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    EditText titleEdit;
    ImageView iconView;
    /**
     * Set by defaultIconClick in onCreate, so it is never null by the time Done can be pressed.
     */
    Bitmap icon;
    /**
     * Shared with the adapter, which refills it when a choice is undone.
     */
    final ArrayList<ActionTypeItem> actionItems = new ArrayList<>();
    WidgetActionsAdapter actionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving without Done cancels, and the host then drops the widget.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.rs_activity_custom_shortcut_configure);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Without an id nothing can be stored or drawn. Finishing here keeps the cancelled result
        // set above.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        titleEdit = findViewById(R.id.edit_widget_title);
        titleEdit.setText(WidgetsPreferences.getTitle(this, mAppWidgetId));
        layoutChangeIcon = findViewById(R.id.layout_change_icon);
        iconView = findViewById(R.id.widget_icon);
        // Must come after iconView is found, because defaultIconClick draws into it.
        defaultIconClick(iconView);

        actionItems.add(new ActionTypeItem(LINK, android.R.drawable.ic_menu_share,
                v -> new PickLinkAddressDialog().show(getSupportFragmentManager(), "PickLinkAddressDialog")));
        // Chosen at once, after the adapter has recorded the tapped card; the code is not read.
        actionItems.add(new ActionTypeItem(getString(R.string.tether_settings), android.R.drawable.ic_menu_manage,
                v -> v.post(() -> selectLinkAddress(0, TETHER_SETTINGS, ""))));
        actionsAdapter = new WidgetActionsAdapter(this, actionItems);
        RecyclerView actionsList = findViewById(R.id.recycler_widget_actions);
        actionsList.setLayoutManager(new LinearLayoutManager(this));
        actionsList.setAdapter(actionsAdapter);

        findViewById(R.id.button_widget_done).setOnClickListener(v -> saveWidget());
    }

    /**
     * Sets the widget's icon back to the default, the launcher's own icon. Also the onClick of the
     * icon in the layout.
     */
    public void defaultIconClick(View view) {
        Drawable drawable = getApplicationInfo().loadIcon(getPackageManager());
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A fresh drawable's bounds are empty, so without setBounds nothing would be drawn onto
        // the bitmap.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(icon));
        iconView.setImageBitmap(icon);
    }

    /**
     * Called by PickLinkAddressDialog with the link type's code (104) and the typed address, and by
     * the tether card with its address; neither carries an action. The list shrinks to the card
     * that was tapped, which then shows the address.
     */
    public void selectLinkAddress(int actionType, String address, String action) {
        // actionType and action are not read; only the address is kept.
        pendingIntentAddress = address;
        actionItems.clear();
        // Relies on the adapter having set lastSelectedItem before this runs. For the tether card,
        // the post in onCreate ensures that order.
        actionItems.add(actionsAdapter.lastSelectedItem);
        actionsAdapter.notifyDataSetChanged();
        layoutChangeIcon.setVisibility(View.VISIBLE);
    }

    private void saveWidget() {
        // The title is stored as typed, even when empty.
        WidgetsPreferences.saveTitle(this, mAppWidgetId, titleEdit.getText().toString());
        WidgetsPreferences.saveIcon(this, icon, mAppWidgetId);
        // With no address picked the widget gets no click action.
        if (!pendingIntentAddress.isEmpty()) {
            WidgetsPreferences.saveLinkAddressPref(this, mAppWidgetId, pendingIntentAddress);
        }
        WidgetsPreferences.saveLayoutId(this, mAppWidgetId, LAYOUT_ID);
        WidgetsPreferences.addWidgetId(this, true, mAppWidgetId);
        // The configure step must draw the widget itself; the system sends no update when
        // configuration ends.
        CustomAppWidgetProvider.updateAppWidget(this, AppWidgetManager.getInstance(this), mAppWidgetId);

        Intent resultValue = new Intent();
        // The result must carry the same widget id for the host to keep the widget.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
