package app.crystal.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.crystal.model.ActionRecord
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

/**
 * One interface for both fragment and snippet callers. The setLoaderVisible declared by both
 * parents resolves to a single method.
 */
interface CrystalFragmentContract : CrystalSnippetActions, CrystalFragmentActions {
    val fabVisibility: LiveData<Boolean>

    val networkState: LiveData<Boolean>

    val paymentStatus: LiveData<Resource2<Boolean>>

    fun clearCart()

    fun updateGoldSnippet(identifier: String, state: GoldSnippetType1State)

    fun clearRecentOrders()

    fun notifyCartChanged()

    fun updateSelectedIndex(index: Int)

    fun getOrderDetailsLiveData(): LiveData<Resource2<OrderDetails>>

    fun getCopyTextLiveData(): LiveData<Resource2<Pair<String, HashMap<String, String>>>>

    val dialogVisibility: LiveData<Boolean>

    /**
     * Typed as non-null CrystalResponse, while CrystalResourceMapper can return null data.
     */
    fun getCrystalResponseLiveData(): LiveData<CrystalResponse>

    fun getResId(): String

    fun selectActiveOrder(order: ActiveOrder)

    fun getOrderId(): String?

    fun trackScreenView()

    fun getNavigationBundle(): LiveData<Resource2<Bundle>>

    fun getRemainingTime(goldPlanTimer: CrystalGoldPlanTimer): Long

    fun getFeedbackInitLiveData(): LiveData<Resource2<FeedbackInitModel>>

    fun retryLoad()

    fun getErrorOverlayData(): LiveData<NitroOverlayData>

    fun getBundleEventLiveData(): LiveData<Resource2<Bundle>>

    fun getOverlayData(): LiveData<NitroOverlayData>

    fun scrollToSnippet(identifier: Int)

    fun getSnackbarEvent(): LiveData<Resource2<Boolean>>

    fun refreshPage()

    fun isActionHandled(actionRecord: ActionRecord): Boolean

    fun getSecondaryActionLiveData(): LiveData<Resource2<ActionItemData>>

    fun getShowLoaderLiveData(): LiveData<Boolean>

    fun showFeedbackSheet()

    fun getToastEvent(): LiveData<Resource2<Boolean>>

    fun getHeaderTextLiveData(): LiveData<Pair<TextData, TextData>>

    fun dismissDialog()

    fun getActionItemLiveData(): LiveData<Resource2<ActionItemData>>

    fun getActionResponseLiveData(): LiveData<CrystalActionResponse>

    fun getActiveOrdersLiveData(): LiveData<List<ActiveOrder>>

    fun hideOverlay()

    val goldRefreshLiveData: LiveData<Resource2<Boolean>>

    val loadingState: LiveData<Boolean>

    /**
     * CrystalResourceMapper also reschedules polling after each status-0 response. This is the
     * explicit entry point.
     */
    fun startPolling()
}
