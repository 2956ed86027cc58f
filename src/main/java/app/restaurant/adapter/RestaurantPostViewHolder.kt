/*
 * Caches the three views of a restaurant post row so binding needn't look them up again.
 */
package app.restaurant.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/** A restaurant post's row (rv_item_restaurant_post): its title, date and first tag. */
class RestaurantPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.restaurant_post_title)
    val dateView: ZTextView = itemView.findViewById(R.id.restaurant_post_date)
    /**
     * A layout lacking any of these ids fails here, when the holder is built.
     */
    val tagView: ZTag = itemView.findViewById(R.id.restaurant_post_tag)
}
