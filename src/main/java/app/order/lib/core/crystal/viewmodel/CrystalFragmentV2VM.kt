package app.order.lib.core.crystal.viewmodel

import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.crystal.snippets.support.DownloadInvoiceHelper
import app.crystal.page.view.CrystalPageController
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.PIPData
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.data.TimelineDataV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.flow.SharedFlow

/**
 * The order tracking page's view model as its fragment (CrystalFragmentV2) sees it. The same
 * object is the page's controller ([CrystalPageController]: its list part and map part); the
 * streams below are the parts of the page response (header, timeline, map, PIP data, items) and
 * the one-off events the fragment reacts to.
 */
interface CrystalFragmentV2VM : CrystalPageController {

    /** Both parents declare it; the page always has a cart id. */
    override fun getCartId(): String

    fun getTabId(): String

    // region page data
    fun getCrystalResponseLD(): LiveData<CrystalResponseV2>

    fun fetchCrystalData(showError: Boolean)

    fun getSnippetItems(data: CrystalSnippetItemsData?): List<UniversalRvData>

    fun getTimelineData(): LiveData<TimelineDataV2?>

    fun getOrderItemsData(): LiveData<List<UniversalRvData>?>

    fun getSnackbarData(): LiveData<Resource2<ActionItemData?>>

    fun getBottomSheetData(): LiveData<List<UniversalRvData>?>

    fun getToolbarData(): LiveData<HeaderData?>

    fun getPipData(): LiveData<PIPData?>

    fun getLoaderState(): LiveData<Boolean?>

    fun getMapData(): LiveData<MapData?>

    fun getBottomButtonData(): LiveData<ButtonData?>

    fun getRiderData(): LiveData<MapData?>

    fun getBannerData(): LiveData<ActionItemData?>

    fun getPollingState(): LiveData<Boolean?>

    fun getErrorState(): LiveData<Boolean?>

    fun getStatusBarData(): LiveData<List<UniversalRvData>?>

    fun getTopSectionData(): LiveData<CrystalSnippetDataType6?>

    fun getSnippetsData(): LiveData<List<UniversalRvData>?>

    fun getTimelineItems(): LiveData<List<UniversalRvData>?>

    fun getSwitcherData(): LiveData<List<UniversalRvData>?>

    fun getTimelineDelaySnippetLD(): LiveData<UniversalRvData?>

    fun isTimelineDelaySnippetHidden(): Boolean

    fun getAdapterAddRemoveEventFlow(): SharedFlow<AdapterEventData?>
    // end region

    // region one-off events
    fun getBottomSheetVisibilityEvent(): LiveData<Resource2<Boolean>>

    fun getHeaderUpdateEvent(): LiveData<Resource2<HeaderData?>>

    fun getOverlayStateEvent(): LiveData<Resource2<Boolean>>

    fun getOverlayVisibilityEvent(): LiveData<Resource2<Boolean>>

    fun getTransparentRvEvent(): LiveData<Resource2<Boolean>>

    fun getToastVisibilityEvent(): LiveData<Resource2<Boolean>>

    fun getActionItemClickEvent(): LiveData<Resource2<ActionItemData>>

    fun getHeaderAlphaEvent(): LiveData<Resource2<Float>>

    fun getPaymentFailedEvent(): LiveData<Resource2<ActionItemData?>>

    fun getOnboardingEvent(): LiveData<Resource2<ActionItemData?>>

    fun getBottomSheetStateEvent(): LiveData<Resource2<Int>>

    fun getSwitcherClickEvent(): LiveData<Resource2<HeaderData>>

    fun getExpiryEvent(): LiveData<Resource2<Boolean>>

    fun getSoundEvent(): LiveData<String?>

    fun getVibrationEvent(): LiveData<Boolean?>

    fun getInAppUpdateEvent(): LiveData<Boolean?>

    /** Whether the in-app update prompt is to be shown for [appUpdateInfo]. */
    fun shouldShowUpdate(appUpdateInfo: AppUpdateInfo?): Boolean
    // end region

    // region commands
    fun isOrderSwitcherExpanded(): Boolean

    fun toggleOrderSwitcher()

    fun updateTopAndBottomHeights(topHeight: Int?, bottomHeight: Int?)

    fun setAvailableHeight(height: Int)

    fun onPeekHeightChanged(peekHeight: Int)

    fun onPeekHeightAnimationEnd()

    fun onBottomSheetStateUpdated()

    override fun setExpanded(isExpanded: Boolean)

    override fun setPipVisible(isVisible: Boolean)

    fun setPipState(state: CrystalActivityV2.PIPState)

    fun refreshOnEvent()

    fun reloadOrderDetails()

    fun reloadPaymentDetails()

    fun stopTimers()

    fun unsubscribeFromUpdates()

    /** True while a payment of this order is still pending (the screen may then go to PIP). */
    override fun hasPendingPayment(): Boolean

    /** The action (and its listener) waiting for a permission before it runs. */
    override fun getSubPageHandler(): DownloadInvoiceHelper
    // end region
}
