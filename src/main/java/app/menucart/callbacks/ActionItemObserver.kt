package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.navigation.ActionHandlers
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemObserver<T>(private val cartFragment: CartView) : Observer<T> {
    override fun onChanged(t: T) {
        // Navigates only while the owner activity is neither finishing nor destroyed and a
        // navigator is set. Null action data does nothing.
        val actionItemData = t as ActionItemData?
        cartFragment.getCartViewModelOwner()?.takeIf { !(it.isFinishing || it.isDestroyed) }
            ?.let { activity ->
                ActionHandlers.handler?.let { navigator ->
                    actionItemData?.let { navigator.handleAction(activity, it, null) }
                }
            }
    }
}
