/*
 * Binds an item-rating feedback snippet into a row that nests its own layout inside a shared
 * journey base view. createViewHolder inflates the base view, adds the snippet layout to the base
 * view's child_container frame and passes the optional listener to FeedbackItemRateViewHolder.
 * bindView casts the generic data and holder, stores the snippet on the holder, and fills the left
 * image, the title, the star rating bar and the rate-item chips. The rating area is hidden when
 * there are neither rate items nor star rating data. Otherwise its layout is switched between a
 * stacked and a side-by-side arrangement before any rating data is set.
 */
package app.feedback.journey.renderers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.FeedbackItemRateViewHolder
import app.feedback.viewholders.RateViewListener
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class ItemRateRenderer
@JvmOverloads
constructor(@JvmField val itemRateListener: FeedbackItemRateViewHolder.ItemActionListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackItemRateSnippetData::class.java) {

    // The unchecked cast throws ClassCastException for any data type other than
    // FeedbackItemRateSnippetData. A null holder still reaches the base bindView, and the apply
    // block is then skipped.
    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        val snippetData = data as FeedbackItemRateSnippetData
        val holder = viewHolder as FeedbackItemRateViewHolder?
        super.bindView(snippetData, holder)
        holder?.apply {
            // Holders are recycled, so this field is overwritten with the current snippet on every
            // bind.
            this.snippetData = snippetData
            bindJourneyConfig(snippetData)
            setImageData(leftImage, snippetData.leftImage)
            titleView.setTextData(snippetData.title)

            // The area is hidden only when both are missing, that is, rateItems is null or empty
            // and starRatingData is null. On that path the layout params from an earlier bind of a
            // recycled holder are left unchanged.
            if (snippetData.rateItems.isNullOrEmpty() && snippetData.starRatingData == null) {
                smileyContainer?.visibility = View.GONE
            } else {
                // Set explicitly because a recycled holder may still be GONE from a previous bind.
                smileyContainer?.visibility = View.VISIBLE

                // Any other value, including null, falls into the side-by-side layout below.
                if (snippetData.rateItemsPosition == "bottom_align") {
                    // Stacked vertically, the rating area sits below a full-width title, so the
                    // title, the container and the chips all align to the start edge.
                    rootLayout?.orientation = LinearLayout.VERTICAL
                    titleView?.gravity = Gravity.START
                    titleContainer?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    smileyContainer?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START
                        // Only a top margin is set, which separates the ratings from the title
                        // above them.
                        setMargins(
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            0,
                            0
                        )
                    }
                    // The rating bar reuses the rate items container's params
                    val rateItemsParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START
                    }
                    rateItemsContainer?.layoutParams = rateItemsParams

                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START
                    }
                    ratingBar?.layoutParams = rateItemsParams

                } else {
                    // The title and the ratings get zero widths and weights 4 and 6 out of 10. In
                    // a 360px row they would take 144px and 216px.
                    rootLayout?.weightSum = 10f
                    rootLayout?.orientation = LinearLayout.HORIZONTAL
                    titleContainer?.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f)
                    smileyContainer?.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 6f).apply {
                            // End gravity pushes the rating area to the trailing edge of its 60%
                            // slot.
                            gravity = Gravity.END
                        }

                    // The rating bar reuses the rate items container's params
                    val rateItemsParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END
                    }
                    rateItemsContainer?.layoutParams = rateItemsParams

                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END
                    }
                    ratingBar?.layoutParams = rateItemsParams
                }

                // Both values are passed as they are, so one of them can be null here. The
                // visibility check above only needs one of them to be present.
                ratingBar?.setData(snippetData.starRatingData)
                rateItemsContainer?.setData(snippetData.rateItems)
                rateItemsContainer?.setMultiSelection(snippetData.isMultiSelect)
                // Spacing is chosen from the type of the first item's data alone, so a mixed list
                // is spaced by its first entry. A null or empty list, or any other data type, gets
                // the nano spacing.
                if (snippetData.rateItems?.getOrNull(0)?.data is TagData) {
                    rateItemsContainer?.setHorizontalSpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.ui_sushi_spacing_10)
                    )
                } else if (snippetData.rateItems?.getOrNull(0)?.data is V2TagRatingData) {
                    rateItemsContainer?.setHorizontalSpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
                    )
                } else {
                    rateItemsContainer?.setHorizontalSpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                }
                // A new RateViewListener wrapping this holder is set on every bind.
                rateItemsContainer?.setInteraction(
                    RateViewListener(
                        this@apply
                    )
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false, so inflate returns the base view itself with params from the
        // parent, without adding it to the RecyclerView.
        val base = LayoutInflater.from(parent.context).inflate(R.layout.feedback_journey_base_view, parent, false)
        val inflater = LayoutInflater.from(parent.context)
        // The frame is passed as root so the snippet gets FrameLayout params. Because attachToRoot
        // is false, the call returns the snippet view, which the also block then adds to the
        // frame.
        inflater.inflate(R.layout.feedback_itemrate_snippet, base.findViewById<FrameLayout>(R.id.child_container), false)
            .also { base.findViewById<FrameLayout>(R.id.child_container).addView(it) }
        // The holder is built on the outer base view, not on the inner snippet view.
        return FeedbackItemRateViewHolder(base, itemRateListener)

    }
}
