/*
 * Shows observed error text as a short toast, but only while the fragment is added to a live
 * activity. When the text is null or empty, it falls back to a generic message string.
 */
package app.poc.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment

class PocErrorObserver<T>(val fragment: POCFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val error = t as String?
        fragment?.let { fragment ->
            if (fragment.isAdded) {
                val activity = fragment.activity
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    var errorMessage = error
                    // Example: both null and "" show the generic something-went-wrong string
                    // instead of a blank toast.
                    if (error.isNullOrEmpty()) {
                        errorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic)
                    }
                    Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
