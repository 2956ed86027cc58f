package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Passes emitted action items to the fragment's action handling.
 */
class ActionObserver<T>(
    private val fragment: CrystalFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        // A null action item is passed on to handleActionClick unchanged.
        fragment.handleActionClick(
            value as ActionItemData?,
        )
    }
}
