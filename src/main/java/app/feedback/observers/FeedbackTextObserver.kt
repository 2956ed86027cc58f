package app.feedback.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackFragment

/**
 * Shows a text of the feedback page: [kind] 0 is the page title (handed to the host activity's
 * toolbar through the activity's view model), 1 an error message (a short toast). Empty texts are
 * left out.
 */
class FeedbackTextObserver(private val kind: Int, private val fragment: FeedbackFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) return
        when (kind) {
            0 -> fragment.activityViewModel?.titleSource?.postValue(value)
            1 -> fragment.context?.let { Toast.makeText(it, value, Toast.LENGTH_SHORT).show() }
        }
    }
}
