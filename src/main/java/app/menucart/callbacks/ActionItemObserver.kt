package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.navigation.ActionHandlers
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemObserver<T>(private val cartFragment: CartView) : Observer<T> {
    override fun onChanged(t: T) {
        // Navigates only while the owner activity is neither finishing nor destroyed and a
        // navigator is set. Null action data is passed through.
        val actionItemData = t as ActionItemData?
        cartFragment.getCartViewModelOwner()?.takeIf { !(it.isFinishing || it.isDestroyed) }
            ?.let { activity ->
                ActionHandlers.navigator?.let { navigator ->
                    q8.b0.a.h4(navigator, activity, actionItemData, null, 4, null)
                }
            }
    }
}
