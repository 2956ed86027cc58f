package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackActivity
import androidx.lifecycle.Observer

// Observer that sets FeedbackActivity toolbar title when it gets some new value.
class FeedbackTitleObserver<T>(val activity: FeedbackActivity) : Observer<T> {

    /**
     * Nothing happens when the activity has no toolbar; a null title passes through to
     * setTitleString.
     */
    override fun onChanged(title: T) {
        activity.getZToolBar()?.setTitleString(title as String?)
    }
}
