/*
 * Backs a RecyclerView with a list of CustomRecyclerViewData whose items supply their own view
 * types, while subclasses build holders in createItemViewHolder. On attach it records impressions
 * for items that ask for it and forwards attach and detach events to listening holders; setItems,
 * addItem and removeItem change the list and send the matching notification.
 */
package payments.zomato.ui.android.sexyadapter;

import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import sdk.ui.kit.core.recycler.contracts.ViewAttachListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SexyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CustomRecyclerViewData> items;

    @Deprecated
    public SexyAdapter(Context context) {
        items = new ArrayList<CustomRecyclerViewData>(){};
    }

    public SexyAdapter() {
        items = new ArrayList<>(1);
    }

    public <T extends CustomRecyclerViewData> void setItems(List<T> items) {
        if(this.items == null) {
            this.items = new ArrayList<>();
        }
        // Clears and refills the existing list instead of swapping the reference, so a list
        // obtained earlier from getItems keeps showing the current rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows if the public items field has been set to null.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every type returned here must be one that createItemViewHolder can build a holder for.
        return items.get(position).getType();
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Skips holders whose position is NO_POSITION or past the end, e.g. position 3 in a list
        // of 3 after rows were removed; the early return also skips the attach callback below.
        if(holder.getAdapterPosition() >= items.size() || holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        CustomRecyclerViewData data = items.get(holder.getAdapterPosition());
        if(data instanceof ImpressionTrackable) {
            ImpressionTrackable trackable = (ImpressionTrackable)data;
            if(trackable.shouldTrack()) {
                trackable.trackImpression(holder.getAdapterPosition());
            }
        }

        if(holder instanceof ViewAttachListener) {
            ViewAttachListener holder1 = (ViewAttachListener) holder;
            holder1.onViewAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if(holder instanceof ViewAttachListener) {
            ViewAttachListener holder1 = (ViewAttachListener) holder;
            holder1.onViewDetached();
        }
    }

    /** Inflates a row layout with the list as parent, not attached. */
    public View inflateView(int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // needed to build the row's layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public List<CustomRecyclerViewData> getItems() {
        // Returns the live list; changes made through it need a notify call before the screen
        // shows them.
        return items;
    }

    /** Puts [item] at [position] and shows it there. */
    public void addItem(int position, CustomRecyclerViewData item) {
        // Position must be from 0 to size; with 2 rows, position 2 appends at the end.
        items.add(position, item);
        notifyItemInserted(position);
    }

    /** Takes out the row at [position]. */
    public void removeItem(int position) {
        // Uses the index overload of remove, so position must be from 0 to size minus 1.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
