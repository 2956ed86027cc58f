package app.order.library.core.menucart.gold.views

import android.view.View
import app.menucart.offers.snackbar.MenuViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldElementData

/**
 * The membership strip above the menu's button (R.id.goldSnackBarContainer): shown while the
 * membership state carries a strip and its message is not hidden. A membership event (unlocked,
 * removed) shows the strip again for the state last given.
 */
class CartSelectionState(val rootView: View, val viewModel: MenuViewModel?) {

    private var goldElementData: GoldElementData? = null

    fun setGoldElementData(data: GoldElementData?) {
        goldElementData = data
        val show = data != null && !data.isGoldMessageHidden && data.stateData?.stateData?.snackBarData != null
        rootView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateBottomFAB(eventData: Any) {
        setGoldElementData(goldElementData)
    }
}
