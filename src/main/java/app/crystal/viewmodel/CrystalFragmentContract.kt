/*
 * Declares the full contract the crystal screen uses to talk to its view model, combining the
 * snippet and fragment action interfaces with page-level members. The fragment drives the page
 * through commands (retry, refresh, polling, order selection, cart and dialog handling). It
 * renders from the LiveData streams for order details, overlays, header text, active orders, maps,
 * gold snippets and navigation bundles. Several one-shot outputs are wrapped in Resource2, while
 * list and state streams are plain LiveData.
 */
package app.crystal.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import com.google.android.play.core.appupdate.AppUpdateInfo as ActionRecord
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import app.ui.provider.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both parents declare setLoaderVisible(Boolean), so an implementation provides a single method
 * for both.
 */
interface CrystalFragmentContract : CrystalSnippetActions, CrystalFragmentActions {
    val fabVisibility: LiveData<Boolean>

    fun getNetworkState(): LiveData<Boolean>

    val paymentStatus: LiveData<Resource2<Boolean>>

    fun clearCart()

    fun updateGoldSnippet(identifier: String, state: GoldSnippetType1State?)

    fun clearRecentOrders()

    fun notifyCartChanged()

    fun updateSelectedIndex(index: Int)

    fun getOrderDetailsLiveData(): LiveData<Resource2<OrderDetails>>

    /**
     * Pairs a string with a map of string extras. getTabIdLiveData uses the same shape.
     */
    fun getCopyTextLiveData(): LiveData<Resource2<Pair<String, HashMap<String, String>>>>

    val dialogVisibility: LiveData<Boolean>

    fun getCrystalResponseLiveData(): LiveData<CrystalResponse>

    /**
     * Returns a non-null String. getOrderId, by contrast, may return null.
     */
    fun getResId(): String

    fun selectActiveOrder(order: ActiveOrder)

    fun getOrderId(): String?

    fun trackScreenView()

    fun getNavigationBundle(): LiveData<Resource2<Bundle>>

    /**
     * Accepts a null timer, so implementations must return a Long even when no timer is given.
     */
    fun getRemainingTime(goldPlanTimer: CrystalGoldPlanTimer?): Long

    fun getFeedbackInitLiveData(): LiveData<Resource2<FeedbackInitModel>>

    fun retryLoad()

    fun getErrorOverlayData(): LiveData<NitroOverlayData>

    fun getBundleEventLiveData(): LiveData<Resource2<Bundle>>

    fun getOverlayData(): LiveData<NitroOverlayData>

    fun scrollToSnippet(identifier: Int)

    fun getSnackbarEvent(): LiveData<Resource2<String>>

    fun refreshPage()

    /**
     * ActionRecord is an import alias for the Play Core AppUpdateInfo type, so this receives an
     * app update info object.
     */
    fun isActionHandled(actionRecord: ActionRecord?): Boolean

    fun getSecondaryActionLiveData(): LiveData<Resource2<ActionItemData>>

    fun getShowLoaderLiveData(): LiveData<Resource2<Boolean>>

    fun showFeedbackSheet()

    fun getToastEvent(): LiveData<Resource2<Boolean>>

    /**
     * The header is two optional TextData values, and either may be null.
     */
    fun getHeaderTextLiveData(): LiveData<Pair<TextData?, TextData?>>

    fun dismissDialog()

    fun getActionItemLiveData(): LiveData<Resource2<ActionItemData?>>

    fun getActionResponseLiveData(): LiveData<CrystalActionResponse>

    fun getActiveOrdersLiveData(): LiveData<List<ActiveOrder>>

    fun hideOverlay()

    val goldRefreshLiveData: LiveData<Resource2<Boolean>>

    val loadingState: LiveData<Boolean>

    fun startPolling()

    // Streams and commands the view model serves beyond those above.

    fun getBannerClosed(): LiveData<Boolean>

    fun getDetailsLiveData(): LiveData<CrystalResponse>

    /**
     * Emits optional map data together with a list of integers.
     */
    fun getMapPaddingLiveData(): LiveData<Pair<MapData?, ArrayList<Int>>>

    fun getOrderForSomeoneLiveData(): LiveData<Resource2<Bundle>>

    fun returnLoading(): LiveData<Boolean>

    fun getGoldSnippetLiveData(): LiveData<Resource2<UniversalRvData>>

    fun getSnippetListLiveData(): LiveData<List<UniversalRvData>>

    fun getItemsLiveData(): LiveData<List<UniversalRvData>>

    fun onBottomSheetDismissed(withAnim: Boolean)

    fun getPaymentActionLiveData(): LiveData<Resource2<ActionItemData>>

    fun getPostOrderReviewLiveData(): LiveData<Resource2<Boolean>>

    fun displayNoResult(): LiveData<Boolean>

    fun releaseAppInstallationChecker()

    /**
     * Coordinates arrive as strings, not numbers.
     */
    fun onMapLocationUpdated(latitude: String, longitude: String)

    fun removeItem(pendingCount: Int)

    fun getTabIdLiveData(): LiveData<Resource2<Pair<String, HashMap<String, String>>>>

    fun getCartLiveData(): LiveData<Resource2<Boolean>>

    fun getMqttErrorLiveData(): LiveData<Resource2<Boolean>>

    fun getGalleryLiveData(): LiveData<Resource2<Bundle>>

    /**
     * Takes the tapped tag id, its optional name, the full list of selected tag ids and optional
     * tag data.
     */
    fun setSelectedTagData(tagId: Int, name: String?, selectedTagIdList: List<Int>, tagData: String?)

    fun getFeedbackSheet(): LiveData<Boolean>

    fun getNoteUpdatedLiveData(): LiveData<Resource2<Boolean>>

    fun getSummaryToggleLiveData(): LiveData<Boolean>

    fun getToggleLiveData(): LiveData<Boolean>

    fun getAppRatingLiveData(): LiveData<Resource2<Boolean>>

    fun getMapExpandedLiveData(): LiveData<Resource2<Boolean>>

    fun getCallNumberLiveData(): LiveData<Resource2<String>>

    fun getRemoveItemLiveData(): LiveData<Resource2<RemoveItemFromAdapterData>>

    fun onActiveOrderClicked(order: ActiveOrder)

    fun saveInstructions(instructionType: String, instructionList: List<InstructionData>)

    fun updateItems()

    fun onDishRated(dishRatingSnippetData: DishRatingSnippetData)

    fun forceRefresh()

    /**
     * Returns a Boolean reporting whether the action was handled. Both the action and the item may
     * be null.
     */
    fun handleAction(actionItemData: ActionItemData?, data: UniversalRvData?): Boolean
}
