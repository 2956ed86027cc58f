package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.cart.messages.MenuRvDataSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Members the offer unlock flow needs from the menu screen.
 */
interface OfferUnlockView {
    val viewContract: MenuViewModel
    val rvDataSource: MenuRvDataSource

    fun refreshCart5()
    fun showLoader()
    fun onPopupDismissed(popupType: String)

    val universalRvList: LiveData<Resource2<List<UniversalRvData>>>
    /**
     * Exposed as MutableLiveData, so any holder can post loading changes.
     */
    val loadingState: MutableLiveData<Boolean>
    val updateItemEvent: LiveData<Any>
}
