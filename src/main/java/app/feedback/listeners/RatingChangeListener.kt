package app.feedback.listeners

import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData

/**
 * Gets notified when the rating changes. Makes UI changes in the view, if needed.
 */
class RatingChangeListener(val activity: FeedbackActivity) : FeedbackRateView.RatingInteraction {
    /**
     * Invoked when a new rating is selected by the user.
     *
     * @param ratingData The newly selected rating object.
     */
    override fun onRatingSelected(ratingData: FeedbackRatingViewData) {
        // Stored before anything else so a later submit click builds SubmitCSAT from this rating's
        // id and name.
        activity.selectedRating = ratingData
        activity.addQuestionTags(ratingData)
        activity.updateSubmitEnabled(ratingData)
        with(activity) {
            // Shows the selected rating's name in the rating_text view.
            findViewById<ZTextView>(R.id.rating_text).setZTextData(
                ZTextData.create(
                    15,
                    text = ratingData.ratingName,
                    color = R.color.sushi_grey_800
                )
            )
        }
    }
}
