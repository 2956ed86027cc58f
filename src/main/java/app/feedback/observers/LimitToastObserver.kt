package app.feedback.observers

import android.widget.Toast
import app.resources3.ResourceUtils
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.library.mediakit.R
import androidx.lifecycle.Observer

// Observer that shows a toast on the Activity.
// Mostly to notify max limit of images selection.
class LimitToastObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(limit: T) {
        val activity = fragment.activity
        // No toast once the activity is finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The value must be an Int; it is formatted into the limit_exceeded string.
            Toast.makeText(fragment.context,
                    ResourceUtils.getFormattedString(R.string.limit_exceeded, limit as Int),
                    Toast.LENGTH_SHORT).show()
        }
    }
}
