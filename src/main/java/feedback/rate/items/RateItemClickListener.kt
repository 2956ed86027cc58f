package feedback.rate.items

import android.view.View
import app.common.ui.animation.click.FeedbackService
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView

/**
 * Forwards a click on one rate item to its FeedbackRateView after starting the click animation.
 */
class RateItemClickListener(
        private val rateView: FeedbackRateView,
        private val item: FeedbackRateItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        FeedbackService.create(null).animateClick(view, 100, 0.7f, 0.2f, 0.1f)
        rateView.onRateItemClicked(item)
    }
}
