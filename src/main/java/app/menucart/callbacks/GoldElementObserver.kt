package app.menucart.callbacks

import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import q8.r.t

class GoldElementObserver(val host: CartView) : t<GoldElementData?> {
    override fun Jm(data: GoldElementData?) {
        // Message text falls back to the snack bar title
        var message: CharSequence? = data?.messageData?.text
        if (message == null) {
            message = data?.stateData?.stateData?.snackBarData?.title?.text
        }
        message?.takeIf { it.isNotEmpty() }
            ?.let {
              host.cartViewModel?.trackSnackbarMessage(it.toString(), "o2")
            }

        // The gold element is updated even when the data is null.
        host.getCartSelectionState()?.updateGoldElement(data)
    }
}
