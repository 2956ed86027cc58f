package app.feedback.observers

import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

// Observer that enables/disables Submit based on whether its data can be posted.
class SubmitEnabledObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(isEnabled: T) {
        // requireView throws if the fragment has no view; the value must be a Boolean.
        fragment.requireView().findViewById<ZButton>(R.id.submit_button).isEnabled = (isEnabled as Boolean)
    }
}
