/*
 * Holds the title, subtitle, rating snippet and image views of a cart rating row, looked up once
 * when the holder is built; filling them is left to the caller.
 */
package app.cart.billitem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

class CartRatingViewHolder : RecyclerView.ViewHolder {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val ratingSnippet: RatingSnippetItem
    val imageView: ImageView

    /**
     * These lookups run once per inflated view, not on every bind.
     */
    constructor(itemView: View) : super(itemView) {
        this.titleView = itemView.findViewById(R.id.title)
        this.subtitleView = itemView.findViewById(R.id.subtitle)
        this.ratingSnippet = itemView.findViewById(R.id.ratingSnippet)
        this.imageView = itemView.findViewById(R.id.image)
    }

}
