/*
 * Opens FeedbackActivity when a pair of review action data and an optional Int is emitted, parsing
 * the action's postbackParams into the init model. Nothing happens when the pair's first element
 * is null.
 */
package app.lornevio.status

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

import kotlin.Pair

import f.a.a.a.d.reviewpopup.ReviewPopupHelper

import androidx.lifecycle.Observer

class ReviewFeedbackObserver<T>(private val fragment: ZPayDiningStatusFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val pair = o as Pair<*, *>
        (pair.first as PostOrderReviewActionData?)?.let {
            val feedbackInitModel = FeedbackInitModel(
                pair.second as? Int,
                null,
                ReviewPopupHelper.parseMap(it.postbackParams)
            )
            // requireContext throws if the fragment is detached when the emission arrives.
            fragment.startActivity(
                FeedbackActivity.createIntent(
                    fragment.requireContext(),
                    feedbackInitModel
                )
            )
        }
    }
}
