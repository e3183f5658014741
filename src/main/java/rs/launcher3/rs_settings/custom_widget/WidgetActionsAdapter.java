/*
 * Lists action types as checkable cards for CustomShortcutConfigureActivity1X1. The adapter keeps
 * a private snapshot of every item and works on the caller's currentItems list, which it shares
 * with the caller. When that list holds exactly one item, the card is drawn checked and also shows
 * the activity's pendingIntentAddress. Tapping an unchecked card runs that item's own listener and
 * records it as the last selection. Tapping the checked card restores the full list from the
 * snapshot and resets the address and the icon-change layout on the activity.
 */
package rs.launcher3.rs_settings.custom_widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import rs.launcher3.R;

class WidgetActionsAdapter extends
        RecyclerView.Adapter<WidgetActionsAdapter.ViewHolder>{

    public final ArrayList<ActionTypeItem> currentItems;
    private final ArrayList<ActionTypeItem> allItems = new ArrayList<>();
    CustomShortcutConfigureActivity1X1 context;
    MaterialCardView lastSelectedCard;
    ActionTypeItem lastSelectedItem;

    public WidgetActionsAdapter(CustomShortcutConfigureActivity1X1 context, ArrayList<ActionTypeItem> currentItems){
        // The copy is taken before the list reference is stored, so clearing and refilling
        // currentItems later leaves the snapshot intact.
        allItems.addAll(currentItems);
        // The caller's list is kept by reference, so changes made on either side show up in both.
        this.currentItems = currentItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rs_list_item_widget_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // If any exception is thrown, for example an index that is out of range after the list
        // changed, the row is bound to the last selected item instead.
        try{
            holder.setData(currentItems.get(position));
        }catch (Exception exception){
            holder.setData(lastSelectedItem);
        }
    }

    @Override
    public int getItemCount() {
        return currentItems.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        MaterialCardView cardView;
        TextView textView;
        ActionTypeItem item;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.type_card);
            textView = itemView.findViewById(R.id.type_name);
            imageView = itemView.findViewById(R.id.type_image);
        }

        public void setData(ActionTypeItem item) {
            this.item = item;
            // Exactly one remaining item is treated as the selected state, and every other size
            // draws the cards unchecked.
            if(currentItems.size() == 1){
                cardView.setChecked(true);
                // With the example name "Link" and the address "a", the card text becomes "Link"
                // on one line and "a" on the next.
                textView.setText(item.getName() + "\n" + context.pendingIntentAddress);
            }else{
                cardView.setChecked(false);
                textView.setText(item.getName());
            }

            imageView.setImageResource(item.getImageId());
            // The holder is its own click listener and acts on the item from its most recent bind.
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Refilling the list from the snapshot and calling notifyDataSetChanged rebinds every
            // row, so the cards come back unchecked whenever the snapshot holds more than one
            // item.
            if (cardView.isChecked()){
                currentItems.clear();
                currentItems.addAll(allItems);
                notifyDataSetChanged();
                context.defaultIconClick(v);
                context.pendingIntentAddress = "";
                context.layoutChangeIcon.setVisibility(View.GONE);
            } else{
                // The cast on the next line holds because this listener is only set on cardView,
                // so v is always that card.
                item.getListener().onClick(v);
                lastSelectedCard = (MaterialCardView) v;
                lastSelectedItem = item;
            }

        }

    }
}
