/*
 * Describes what a crystal order page exposes and accepts. Getters report current state such as
 * cart id, scroll position and selection, and setters feed refresh and scroll state back in. The
 * observe methods hand out LiveData, MutableLiveData or a SharedFlow for the screen to render
 * from. The business-logic methods take in user actions, ratings, instructions and refresh
 * requests.
 */
package app.crystal.page.view

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.dranovik.data.DranoVikActionData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.SharedFlow

interface CrystalPageView {
    fun getCartId(): String
    fun getResId(): String
    fun getSnippetCount(): Int
    fun getActiveItemCount(): Int
    fun getIsExpanded(): Boolean
    fun getScrollPosition() :Int
    fun getIsRefreshing(): Boolean
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig?
    fun getSelectedIndex(): Int?

    // Set Data
    fun setIsRefreshing(isRefreshing: Boolean?)
    fun setScrollPosition(position: Int)


    // Observers
    fun observeGradient(): MutableLiveData<GradientColorData?>
    fun observeRvItems(): LiveData<List<UniversalRvData>?>
    fun observePostOrderAction(): LiveData<DranoVikActionData?>
    fun observeLoadingState(): LiveData<Resource2<Boolean>?>
    fun observeAlert(): LiveData<AlertData>?
    fun observeTitle(): LiveData<Resource2<String>?>
    fun observeFooterAction(): LiveData<ActionItemData?>
    fun observeDeepLink(): LiveData<Resource2<Bundle>>
    fun observeBottomAction(): LiveData<ActionItemData?>
    /**
     * A SharedFlow, not LiveData, so it is collected in a coroutine. Values emitted while nobody
     * collects are kept only as far as its replay setting allows.
     */
    fun observeAdapterEvents(): SharedFlow<AdapterEventData?>
    fun observeNavigation(): LiveData<Resource2<Boolean>>
    fun observeDeliveryAction(): LiveData<Resource2<DeliveryInstructionAction>>
    fun observeClipboard(): LiveData<Resource2<CopyToClipboardData>>
    fun observeCartLocked(): LiveData<Boolean?>
    fun observeLocationChange(): LiveData<ChangeAppLocationData?>
    fun observeInstructions(): LiveData<Resource2<InstructionsDataWrapper>>
    fun observeAlertDialog(): LiveData<Resource2<AlertData>>
    fun observeAlertAction(): LiveData<Resource2<AlertActionData>>
    /**
     * Void? carries no payload; only the fact that a value was emitted matters.
     */
    fun observeRefreshTrigger(): LiveData<Void?>
    fun observeScrollFraction(): MutableLiveData<Float>
    fun observeVisibility(): MutableLiveData<Boolean>
    fun observeItemUpdate(): LiveData<Resource2<UniversalRvData>>
    fun observeBlockerItems(): LiveData<List<BlockerItemData>?>


    // Business Logic
    fun applyPageRefresh(shouldRefreshPage: Boolean, refreshData: RefreshCrystalPageData?)
    fun onSnippetAction(type: Int, json: String?)
    /**
     * The current selection may hold null entries, unlike Type3ActionListener.onItemsSelected,
     * which takes List<Int>.
     */
    fun onItemsSelected(id: Int, type: String?, currentSelection: List<Int?>)
    fun updateInstructions(placeholder: String?, data: List<InstructionData>?)
    fun trackEvent(json: String?)
    fun refreshOrderStatus()
    fun syncPageState()
    /**
     * Returns a non-null list even when parentData is null, so the implementation must return some
     * list, possibly empty, for missing input.
     */
    fun buildItemsFromSnippet(parentData: CrystalSnippetItemsData?): List<UniversalRvData>
    /**
     * Returns a Boolean to the caller; data and rvType are optional and may be null.
     */
    fun handleActionClick(action: ActionItemData, data: UniversalRvData?, rvType: RVType?): Boolean
    fun updateCarousalGalleryCurrentItemId(adapterId: String?, selectActive: Boolean?)
    fun submitDishRating(data: DishRatingSnippetData?)
    fun updateProgress(item: UniversalRvData?, progress: Float)
    /**
     * message may be null, while showSnackbar is always required.
     */
    fun showAlert(message: AlertData?, showSnackbar: Boolean)

    /** Asks the page to tell the user (once) that something went wrong. */
    fun getShowErrorToastLiveData(): LiveData<Resource2<Boolean>>

    /** The id of the address the order is delivered to; null until the page has loaded. */
    fun getCrystalAddressId(): Int?

    /**
     * The delivery-instructions screen came back with [alertData] to show; [refreshCrystal] asks
     * for the page to be loaded again.
     */
    fun onDeliveryInstructionsResult(alertData: AlertData, refreshCrystal: Boolean)
}
