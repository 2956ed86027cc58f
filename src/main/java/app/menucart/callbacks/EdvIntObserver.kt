/*
 * Resizes the customisation fragment's sheet to each emitted value, and every emission must be a
 * non-null Int.
 */
package app.menucart.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment

class EdvIntObserver<T>(
    val fragment: EDVCustomisationFragment,
    val liveDataHolder: LifecycleOwner?
) : Observer<T> {
    override fun onChanged(t: T) {
        with(EDVCustomisationFragment.Companion) {
            fragment.resizeSheet(t as Int)
        }
    }

}
