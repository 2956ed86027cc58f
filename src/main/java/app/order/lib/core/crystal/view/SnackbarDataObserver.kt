package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snackbar the page asks for once: it is an action, run through the page's click handling. */
class SnackbarDataObserver(private val fragment: CrystalFragmentV2) : Observer<Resource2<ActionItemData?>> {
    override fun onChanged(value: Resource2<ActionItemData?>) {
        value.getContentIfNotHandled()?.let { fragment.handleActionClick(it) }
    }
}
