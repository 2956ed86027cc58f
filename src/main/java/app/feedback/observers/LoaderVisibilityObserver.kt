package app.feedback.observers

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment
import androidx.lifecycle.Observer

// Observer that shows a loader on UI
// to show submission or fetching details.
class LoaderVisibilityObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(show: T) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space; the value must
        // be a Boolean.
        fragment.requireView().findViewById<FrameLayout>(R.id.loader_container)
                .visibility = if (show as Boolean) View.VISIBLE else View.GONE
    }
}
