/*
 * A RecyclerView holder for a feedback rating snippet. It looks up its title, image, rating and
 * container views by id and sends taps to an optional ItemActionListener. The bound
 * FeedbackItemRateSnippetData lives in snippetData, and both click paths read it only when a tap
 * happens. A title tap forwards the data's clickAction. A tap on the whole row asks for expansion,
 * but only when the data allows it.
 */
package app.feedback.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class FeedbackItemRateViewHolder(view: View, val listener: ItemActionListener?) : JourneyViewHolder(view) {
    /**
     * Starts null and is set by the binding code; while it is null, every tap on this holder does
     * nothing.
     */
    var snippetData: FeedbackItemRateSnippetData? = null

    val titleContainer: LinearLayout? = view.findViewById(R.id.title_container)
    val titleView: ZTextView? = view.findViewById(R.id.title)
    val leftImage: ZImageView? = view.findViewById(R.id.left_image)
    val rootLayout: LinearLayout? = view.findViewById(R.id.root)
    val rateItemsContainer: FeedbackRateView? = view.findViewById(R.id.rate_items_container_2)
    val smileyContainer: FrameLayout? = view.findViewById(R.id.smiley_container)
    val ratingBar: ZStarRatingBar? = view.findViewById(R.id.rating_bar)

    init {
        ResourceUtils.getDimensionPixelOffset(R.dimen.size_36)
        // Kind 0 is the title path. The title's own listener takes its taps, so a title tap never
        // also triggers the row path.
        titleView?.setOnClickListener(ItemClickListener(0, this))
        view.setOnClickListener(ItemClickListener(1, this))
    }

    /**
     * Dispatches on kind: 0 for the title, 1 for the row. Each branch casts holder to
     * FeedbackItemRateViewHolder, so holder must be one.
     */
    class ItemClickListener(private val kind: Int, private val holder: Any) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    (holder as FeedbackItemRateViewHolder).snippetData?.clickAction?.let {
                        (holder).listener?.onActionClicked(it)
                    }
                }
                1 -> {
                    (holder as FeedbackItemRateViewHolder).snippetData?.let {
                        // For example, isExpandable true and shouldDisableTap false calls
                        // onExpandClicked; if either flag differs, item is null and nothing is
                        // called.
                        val item = if (it.isExpandable && !it.shouldDisableTap) it else null
                        item?.let { holder.listener?.onExpandClicked(it) }
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * onRateSelected is called from RateViewListener, not from this holder's click listener.
     */
    interface ItemActionListener {
        fun onActionClicked(action: ActionItemData)
        fun onExpandClicked(data: FeedbackItemRateSnippetData)
        fun onRateSelected(data: FeedbackItemRateSnippetData)
    }
}
