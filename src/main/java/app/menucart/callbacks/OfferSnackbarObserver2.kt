/*
 * Shows or hides the fragment's offer snackbar layout for each observed OfferSnackBarData. A null
 * value or a blank title hides it. Otherwise the layout is shown and filled through PopupManager,
 * but only when the checkout button data is not showing its own snackbar.
 */
package app.menucart.callbacks

import android.view.View
import app.actions.api.PopupManager
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import androidx.lifecycle.Observer

class OfferSnackbarObserver2<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val data = value as OfferSnackBarData?
        if (data == null) {
            fragment.snackbarLayout.visibility = View.GONE
            return
        }
        val text = data.snackbarSnippetData?.titleData?.text
        if (text == null || text.isBlank()) {
            fragment.snackbarLayout.visibility = View.GONE
        } else {
            // The checkout button's own snackbar takes precedence over the offer snackbar
            var cartSnackbar: BaseSnackbarData? = null
            val checkoutData = fragment.viewModel?.getCheckoutButtonLiveData()
            if (checkoutData != null) {
                val it = checkoutData.value
                // Checkout snackbar data counts only when the button data has show set, so a
                // hidden checkout button never hides the offer.
                if (it != null && it.show) {
                    cartSnackbar = fragment.viewModel?.getCheckoutButtonLiveData()?.value?.snackBarData?.snackbarSnippetData
                }
            }

            if (cartSnackbar != null) {
                fragment.snackbarLayout.visibility = View.GONE
            } else {
                fragment.snackbarLayout.visibility = View.VISIBLE
                // The layout is made visible even when the fragment has no context; in that case
                // it is not filled.
                fragment.context?.let { context ->
                    PopupManager.showOfferSnackbar(context, fragment.snackbarLayout, data, fragment.viewModel)
                }
            }
        }
    }

}
