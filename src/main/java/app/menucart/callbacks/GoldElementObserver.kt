/*
 * Reacts to gold membership element updates in the cart. It records the element's message for
 * snackbar analytics, then pushes the element into the cart selection state.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.CartView
import androidx.lifecycle.Observer

class GoldElementObserver(val host: CartView) : Observer<GoldElementData?> {
    override fun onChanged(data: GoldElementData?) {
        // Message text falls back to the snack bar title
        var message: CharSequence? = data?.messageData?.text
        // The fallback applies only to a null message, so an empty but non-null text does not fall
        // back, and is then not tracked at all.
        if (message == null) {
            message = data?.stateData?.stateData?.snackBarData?.titleData?.text
        }
        message?.takeIf { it.isNotEmpty() }
            ?.let {
              host.getCartViewModel()?.trackSnackbarMessage(it.toString(), "o2")
            }

        // This runs for every emission, including null data and emissions whose message was
        // skipped.
        host.getCartSelectionState()?.updateGoldElement(data)
    }
}
