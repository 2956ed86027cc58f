/*
 * Observes action items for a listing fragment and runs each emitted value, which may be null,
 * through the fragment view model's isActionNullOrEmpty check.
 */
package app.valdalor.binding

import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

class ActionObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val actionData = t as ActionItemData?
        fragment.viewModel?.isActionNullOrEmpty(actionData)
    }
}
