/*
 * Handles a tap on one rating option. It first plays a touch animation on the tapped view through
 * the shared ZTouchFxActionManager, then tells the owning FeedbackRateView which item was clicked.
 */
package feedback.rate.items

import android.view.View
import app.core.ui.kit.touchfx.ZTouchFxActionManager
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView

class RateItemClickListener(
        private val rateView: FeedbackRateView,
        private val item: FeedbackRateItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ZTouchFxActionManager.getInstance(null).playTouchAnimation(view, 100, 0.7f, 0.2f, 0.1f)
        rateView.onRateItemClicked(item)
    }
}
