/*
 * Shows the picker's photos in a grid, each cell bound through BaseCartItemViewHolder. setItems
 * copies the given photos into the adapter's own list and redraws everything. New cells are sized
 * square to itemWidth, and each bind attaches a tap handler that passes that cell's photo to
 * listener.
 */
package app.media.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photos.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The media picker's grid of device photos, each cell itemWidth pixels square. A tap on a cell
 * goes to the listener, which selects or unselects the photo.
 */
public class PhotoAdapter extends RecyclerView.Adapter<BaseCartItemViewHolder> {
    public int itemWidth;
    public Listener listener;
    private final List<Photo> items = new ArrayList<>();

    /**
     * Because the photos are copied, later changes to the caller's list don't reach the grid; null
     * empties the grid.
     */
    public void setItems(List<Photo> photos) {
        items.clear();
        if (photos != null) {
            items.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseCartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_photo_item, parent, false);
        // A width of zero or less keeps the layout's own size, and a width set after cells exist
        // only affects cells created later.
        if (itemWidth > 0) {
            view.getLayoutParams().width = itemWidth;
            view.getLayoutParams().height = itemWidth;
        }
        return new BaseCartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseCartItemViewHolder holder, int position) {
        Photo photo = items.get(position);
        holder.bind(photo);
        // The handler reads listener at tap time, so a listener set after binding still gets taps;
        // while it is null, taps are dropped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClicked(photo);
            }
        });
    }

    public interface Listener {
        void onPhotoClicked(Photo photo);
    }
}
