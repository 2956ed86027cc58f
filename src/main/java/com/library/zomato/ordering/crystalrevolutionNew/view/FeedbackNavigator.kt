/*
 * Starts FeedbackActivity from the fragment, using an intent built from the given feedback model.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.FeedbackInitModel

class FeedbackNavigator(private val fragment: CrystalFragmentV2): (FeedbackInitModel) -> Unit {
    override fun invoke(feedbackInitModel: FeedbackInitModel) {
        // When the fragment has no context, as when it is detached, nothing is started.
        fragment.context?.also { c ->
            fragment.startActivity(FeedbackActivity.createIntent(c, feedbackInitModel))
        }
    }
}
