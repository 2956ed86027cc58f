package app.proplan.model

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Page state is exposed as LiveData; actions, gold results, bottom sheets, refresh and the init
 * model each travel on their own SingleLiveEvent.
 */
interface RalteVioViewModel {
    val pageModel: LiveData<RalteVioModel>
    val refreshLiveData: SingleLiveEvent<Void>
    val homePageInitLiveData : SingleLiveEvent<ProHomePageInitModel>
    var isProgressVisible: Boolean
    val actionLiveData: SingleLiveEvent<ActionItemData>
    val goldPlanLiveData: SingleLiveEvent<GoldPlanResult>
    fun onRetry()
    val bottomSheetLiveData: SingleLiveEvent<GenericBottomSheetData>

    fun clearPageState()

    fun hideError()
    fun showError()

    /** Loads the page (again); after a login a red-enabled user gets the init model instead. */
    fun loadPage(isAfterLogin: Boolean = false)

    /** Loads the next page of the list. */
    fun onLoadMoreRequest()
}
