package app.refund

import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R

/** The user's rating of the order (type 3), in stars. */
class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val ratingView: RatingBar = itemView.findViewById(R.id.order_rating_bar)
}
