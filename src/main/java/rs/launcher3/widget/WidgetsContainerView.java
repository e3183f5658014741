/*
 * Lists widgets grouped by package in one RecyclerView over a flat row list. setWidgets rebuilds
 * mRows as each package header followed by that package's widgets. The built-in adapter then shows
 * every row as a padded TextView, in bold for headers. Because all rows share one view type,
 * binding sets both the text and the typeface each time.
 */
package rs.launcher3.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rs.launcher3.model.PackageItemInfo;
import rs.launcher3.model.WidgetItem;
import rs.launcher3.util.MultiHashMap;

/**
 * The widgets page: each package's title in bold, with its widgets listed under it.
 */
public class WidgetsContainerView extends RecyclerView {

    // A row is either a PackageItemInfo (header) or a WidgetItem.
    private final ArrayList<Object> mRows = new ArrayList<>();

    public WidgetsContainerView(Context context) {
        this(context, null);
    }

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 12, 24, 12);
                // ViewHolder is abstract, so an empty anonymous subclass is made.
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Object row = mRows.get(position);
                TextView view = (TextView) holder.itemView;
                boolean header = row instanceof PackageItemInfo;
                view.setText(header ? ((PackageItemInfo) row).title : ((WidgetItem) row).label);
                // The typeface is set on every bind, because a recycled header view would
                // otherwise leave a widget row bold.
                view.setTypeface(header ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
    }

    public void setWidgets(MultiHashMap<PackageItemInfo, WidgetItem> widgets) {
        mRows.clear();
        ArrayList<PackageItemInfo> packages = new ArrayList<>(widgets.keySet());
        // Packages sort by title ignoring case, so Alpha, beta and Camera come in that order;
        // widgets keep the order they were added under their package.
        packages.sort((a, b) -> a.title.toString().compareToIgnoreCase(b.title.toString()));
        for (PackageItemInfo pkg : packages) {
            mRows.add(pkg);
            mRows.addAll(widgets.get(pkg));
        }
        getAdapter().notifyDataSetChanged();
    }
}
