/*
 * Holds the views of a rating row and picks the star bar's size once, when the holder is created,
 * from the device's smallest screen width. The title views are exposed for outside code to fill.
 */
package app.feedback.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class RatingViewHolder(
    view: View,
    val listener: RatingListener?,
) : RecyclerView.ViewHolder(view) {
    val rootView: View = view

    val titleView: ZTextView? = view.findViewById(R.id.title)
    val ratingBar: ZStarRatingBar? = view.findViewById(R.id.ratingBar)
    val headerTitleView: ZTextView? = view.findViewById(R.id.header_title)

    init {
        // scale the rating bar according to the screen width
        when {
            // Branches are checked in order, so narrower screens get the larger argument: for
            // example, 320dp gives 2, 380dp gives 1, and 400dp or wider gives 0.
            view.resources.configuration.smallestScreenWidthDp < 360 -> {
                ratingBar?.setSize(2)
            }

            view.resources.configuration.smallestScreenWidthDp < 400 -> {
                ratingBar?.setSize(1)
            }

            else -> {
                ratingBar?.setSize(0)
            }
        }
    }

    interface RatingListener {
        fun onRatingSelected(rating: Int)
    }
}
