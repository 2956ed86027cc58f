package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackActivity
import q8.r.t

// Observer that sets FeedbackActivity toolbar title when it gets some new value.
class FeedbackTitleObserver<T>(val activity: FeedbackActivity) : t<T> {

    /**
     * Nothing happens when the activity has no toolbar; a null title passes through to
     * setTitleString.
     */
    override fun Jm(title: T) {
        activity.getZToolBar()?.setTitleString(title as String?)
    }
}
