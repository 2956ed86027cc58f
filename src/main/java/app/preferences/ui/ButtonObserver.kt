/*
 * Observes button-container UI data and applies it to the sheet's bottom button: its button data,
 * enabled state and, while loading, a visible progress bar with the button text cleared.
 */
package app.preferences.ui

import android.view.View
import android.widget.ProgressBar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.preferences.data.UserPrefButtonContainerUiData
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class ButtonObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // Null updates are ignored; any non-null value must be a UserPrefButtonContainerUiData or
        // the cast throws.
        if (t != null) {
            val data = t as UserPrefButtonContainerUiData
            data.let {
                val button = fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
                button.setButtonData(data.buttonData)
                button.isEnabled = data.isEnabled
                if (data.showLoader) {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    // Clearing the text leaves only the progress bar visible over the button.
                    fragment.requireView().findViewById<ZButton>(R.id.bottomButton).text = ""
                } else {
                    // Only the progress bar is hidden here; the button text is whatever
                    // setButtonData set above.
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            }
        }
    }
}
