/*
 * Dismisses the bottom sheet on every emitted value, whatever it is, null included.
 */
package app.preferences.ui

import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import androidx.lifecycle.Observer

class DismissObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) : Observer<T> {

    override fun onChanged(t: T) {
        fragment.dismiss()
    }
}
