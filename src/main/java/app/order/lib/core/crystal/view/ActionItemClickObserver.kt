package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs each action the page's view model hands over once, through the page's click handling. */
class ActionItemClickObserver(private val fragment: CrystalFragmentV2) : Observer<Resource2<ActionItemData>> {
    override fun onChanged(value: Resource2<ActionItemData>) {
        value.getContentIfNotHandled()?.let { fragment.handleActionClick(it) }
    }
}
