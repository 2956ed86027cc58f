/*
 * A review row holder that reports clicks and views of its current review data to a communicator,
 * with the click routed through DelayedClickListener2. It also shows or hides each avatar image
 * depending on whether its url is blank.
 */
package app.menu.filter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData
import app.ui.click.DelayedClickListener2
import app.ui.lifecycle.LifecycleAware

/**
 * The constructor is internal, so only code in the same module can create this holder.
 */
class ReviewViewHolder internal constructor(
    itemView: View,
    private val communicator: ReviewCommunicator
) : RecyclerView.ViewHolder(itemView), LifecycleAware {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val firstAvatar: ImageView = itemView.findViewById(R.id.first_avatar)
    val secondAvatar: ImageView = itemView.findViewById(R.id.second_avatar)
    var reviewData: MenuReviewRVData? = null

    init {
        // The click action reads reviewData when each click arrives, so only the field needs
        // replacing on rebind, and a null value sends nothing.
        itemView.setOnClickListener(
            DelayedClickListener2(
                object : DelayedClickListener2.ClickAction {
                    override fun onClick(v: View?) {
                        reviewData?.let {
                            communicator.onReviewClicked(it)
                        }
                    }
                }
            )
        )
    }

    /**
     * A null view is ignored. A null avatar, or a null or blank url, hides the view; otherwise the
     * image data is applied and the view is made visible.
     */
    internal fun loadAvatar(imageView: ImageView?, avatar: ImageData?) {
        if (imageView == null) {
            return
        }
        if (avatar?.url.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.setImageData(avatar)
            imageView.visibility = View.VISIBLE
        }
    }

    /**
     * Nothing is released on recycling, and reviewData stays until it is replaced.
     */
    override fun onRecycled() {}

    /**
     * Reports a view only when review data is bound.
     */
    override fun reportViewed() {
        reviewData?.let { communicator.onReviewViewed(it) }
    }

    interface ReviewCommunicator {
        fun onReviewViewed(review: MenuReviewRVData)
        fun onReviewClicked(review: MenuReviewRVData)
    }
}
