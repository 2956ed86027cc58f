/*
 * Receives notice of a single recycler data item inserted or updated at a position; an insertion
 * also carries a refresh flag.
 */
package app.restaurant.photos.callbacks;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

public interface RvDataListener {
    void onItemInserted(int position, UniversalRvData universalRvData, boolean refresh);

    void onItemUpdated(int position, UniversalRvData universalRvData);
}
