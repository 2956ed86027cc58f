/*
 * Handles a tap on one rating icon of a FeedbackRateView. It animates and vibrates the tapped
 * view, makes the tapped rating the only selected one, tells the rate view's listener, then
 * redraws every icon from its data.
 */
package f.b.c.feedback.ui

import android.view.View
import android.widget.ImageView
import app.ui.animation2.ScaleAnimator
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.utils.setImageData

class FeedbackRatingClickListener(
    private val rateView: FeedbackRateView,
    private val ratingData: FeedbackRatingViewData,
) : View.OnClickListener {
    override fun onClick(view: View) {
        ScaleAnimator.getDefaultInstance().animateScale(view, 100, 0.7f, 0.2f, 0.1f)
        q8.b0.a.performHapticFeedback(view)

        // Tapping the rating that is already selected leaves the selection as it is, but the
        // listener below is still notified.
        if (!ratingData.selected) {
            rateView.ratings?.forEach { it.selected = false }
            ratingData.selected = true
        }

        rateView.ratingListener?.onRatingSelected(ratingData)

        // Child i of rateView is taken as the icon for ratings[i]; children that are not
        // ImageViews are skipped.
        rateView.ratings?.forEachIndexed { index, data ->
            (rateView.getChildAt(index) as? ImageView?)?.let {
                it.setImageData(if (data.selected) data.selectedData else data.unSelectedData)
            }
        }
    }
}
