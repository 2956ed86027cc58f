/*
 * Lays out one tappable image per FeedbackRatingViewData in a FlowLayout. setData throws away all
 * child views and builds them again. Each image shows its selected image when its rating matches
 * selectedPosition, and otherwise follows its own selected flag. Each image prefetches its other
 * image and gets a FeedbackRatingClickListener that holds this view and the rating.
 * setSelectedPosition and setInteraction only store values, so a new selection appears on screen
 * only after setData runs again.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import f.b.c.feedback.ui.FeedbackRatingClickListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {
    private var selectedPosition: Int? = null
    var ratingListener: RatingInteraction? = null
    var ratings: List<FeedbackRatingViewData>? = null
    /**
     * Pixel size used for a side when the selected image data gives no width or height.
     */
    private var defaultSize: Int = resources.getDimensionPixelOffset(R.dimen.size_36)
    val padding = resources.getDimensionPixelOffset(R.dimen.z_triangle_half_width)

    fun setData(ratings: List<FeedbackRatingViewData>?) {
        // A null list leaves the current children and ratings unchanged.
        if (ratings == null) return
        this.ratings = ratings
        removeAllViews()
        ratings.forEach { rating ->
            val img = context?.let {
                val imageData = rating.selectedData
                AppCompatImageView(it).apply {

                    // The size comes from selectedData, even when the unselected image is the one
                    // shown.
                    val width = imageData?.width?.dpToPxInt() ?: defaultSize
                    val height = imageData?.height?.dpToPxInt() ?: defaultSize

                    layoutParams = FlowLayout.LayoutParams(width, height)
                    scaleType = ImageView.ScaleType.FIT_XY
                    setPadding(padding, padding, padding, padding)
                    val position = rating.rating
                    val selectedPos = selectedPosition
                    // Example: with selectedPosition 3, the rating whose rating value is 3 shows
                    // selectedData even if its flag is false. Other ratings still follow their own
                    // flag, so one that is flagged selected also stays highlighted.
                    if (selectedPos != null && position == selectedPos) {
                        setImageData(data = rating.selectedData)
                    } else {
                        setImageData(data = if (rating.selected) rating.selectedData else rating.unSelectedData)
                    }

                    // Prefetches the image that the selected flag did not pick.
                    val data = if (rating.selected) rating.unSelectedData else rating.selectedData
                    ZImageLoader.prefetchImage(
                        data?.url,
                        0,
                        null,
                        null
                    )
                    setOnClickListener(FeedbackRatingClickListener(this@FeedbackRateView, rating))
                }
            }
            // img is null only when context is null, and then that rating is skipped.
            if (img != null) {
                addView(img)
            }
        }
    }

    interface RatingInteraction {
        fun onRatingSelected(rating: FeedbackRatingViewData)
    }

    fun setInteraction(interaction: RatingInteraction) {
        ratingListener = interaction
    }

    /**
     * Takes effect only on the next setData call, because existing images are not redrawn here.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
