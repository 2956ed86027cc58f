package app.preferences.ui

import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import q8.r.t

class DismissObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) : t<T> {

    /**
     * Any emitted value, including null, dismisses the fragment.
     */
    override fun Jm(t: T) {
        fragment.dismiss()
    }
}
