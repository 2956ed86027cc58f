/*
 * Declares the offer-unlock part of a menu view model: access as a MenuViewModel, the row data
 * source, loader and cart refresh calls, a popup-dismissed callback, and observable search,
 * loading and item-update streams.
 */
package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.cart.messages.MenuRvDataSource
import app.payments.upi.common.Event
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OfferUnlockView {
    fun asMenuViewModel(): MenuViewModel
    val rvDataSource: MenuRvDataSource

    fun refreshCart5()
    fun showLoader()
    fun onPopupDismissed(popupType: String)

    fun getSearchResultsEvent(): LiveData<Event<List<UniversalRvData>>>
    val loadingState: MutableLiveData<Boolean>
    fun getUpdateItemEvent(): LiveData<Any>
}
