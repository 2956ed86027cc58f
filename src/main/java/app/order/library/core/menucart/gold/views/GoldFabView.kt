package app.order.library.core.menucart.gold.views

import android.view.View
import app.menucart.offers.snackbar.MenuViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldFabData

/**
 * The membership button beside the menu's button (the view holding R.id.gold_fab_button): shown
 * only while the membership state offers it, with the amount the membership saves on this cart.
 */
class GoldFabView(val rootView: View?, val viewModel: MenuViewModel?) {

    private var savePrice: String? = null

    private var fabData: GoldFabData? = null

    fun setFabData(data: GoldFabData?) {
        fabData = data
    }

    fun setSavePrice(price: String?) {
        savePrice = price
    }

    fun getSavePrice(): String? = savePrice

    fun setFabVisible(visible: Boolean) {
        rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
