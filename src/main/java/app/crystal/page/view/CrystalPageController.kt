/*
 * Brings the page and map contracts together into one object that a screen drives. The screen
 * calls onViewReady and the refresh, reload, polling and shimmer methods to steer loading. It
 * subscribes to the many observe methods for what to render. Results come back as LiveData, some
 * wrapped in Resource2 and some as bare nullable values. Gold timers, badges, picture-in-picture,
 * polls and tabs each have their own setters and getters here.
 */
package app.crystal.page.view

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.crystal.snippets.support.DownloadInvoiceHelper
import app.feedback.FeedbackService
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.PIPData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.PollDataTrackingDTO
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * Any implementation must satisfy both parent interfaces, so members they share, such as
 * getCartId, resolve to one declaration.
 */
interface CrystalPageController : CrystalPageView, CrystalMapView2 {
    /**
     * CrystalPageView returns String and CrystalMapView2 returns String?. Kotlin needs this
     * explicit override, and only a non-null String satisfies both.
     */
    override fun getCartId(): String

    fun onViewReady()
    fun refreshPage()
    fun onPageLoaded()
    fun reloadPage()
    fun resetState()
    fun hasPendingPayment(): Boolean
    fun setProgress(progress: Int)
    fun showShimmer()
    fun hideShimmer()
    fun selectTab(index: Int)

    fun setRefreshing(refreshing: Boolean)
    fun startPolling()
    fun dismissDialog()

    fun onRetry()
    fun showCancelDialog()

    fun setActionHandler(handler: DownloadInvoiceHelper)

    fun onActiveOrderUpdated(data: ActiveOrder)
    fun getSubPageHandler(): DownloadInvoiceHelper
    fun closeBottomSheet()
    fun setExpanded(isExpanded: Boolean)
    /**
     * Answers synchronously with a Boolean for the given FeedbackService type.
     */
    fun handlePermission(type:FeedbackService): Boolean

    fun getHeaderData(): HeaderData?

    // Gold Snippets
    fun updateGoldState(snippetId: String, state: GoldSnippetType1State)

    /**
     * The timer argument may be null, yet a non-null Long must be returned, so implementations
     * have to pick a value for the null case.
     */
    fun getRemainingTime(goldPlanTimer: CrystalGoldPlanTimer?): Long
    fun updateBadge(cartCount: Int?, dineoutCount: Int?)
    fun observePipData(): LiveData<PIPData?>
    /**
     * Takes a state type nested in CrystalActivityV2, which ties this contract to that activity
     * class.
     */
    fun updatePipState(state: CrystalActivityV2.PIPState)
    fun getIsPipVisible(): Boolean
    fun setPipVisible(isVisible: Boolean)
    fun observeCanCancel(): LiveData<Boolean?>
    fun observeResultBundle(): LiveData<Resource2<Bundle>>
    /**
     * Both the list and each of its entries may be null, so callers must check each.
     */
    fun getPollTrackingData(): List<PollDataTrackingDTO?>?
    fun clearPoll()
    fun getIsPollShown(): Boolean
    fun getIsTimerRunning(): Boolean
    fun observeOverlay(): LiveData<NitroOverlayData?>
    fun observeErrorOverlay(): LiveData<NitroOverlayData?>
    fun observeType6Snippet(): LiveData<CrystalSnippetDataType6?>
    fun observeResponse(): LiveData<CrystalResponseV2>
    fun scrollToSnippet(position: Int)

    // Observers
    fun observeOrderDetails(): LiveData<Resource2<OrderDetails>>
    fun observeTitlePair(): LiveData<Pair<TextData, TextData>?>
    fun observeButton(): LiveData<ButtonData?>
    fun observeHeaderUpdate(): LiveData<HeaderData?>
    fun observeSubHeader(): LiveData<HeaderData?>
    fun observeImage(): LiveData<ImageData?>
    fun observeTopAction(): LiveData<Resource2<ActionItemData>>
    fun observeItems(): LiveData<List<UniversalRvData?>?>
    /**
     * Unlike most observers, the LiveData itself may be null here, so a caller must check before
     * subscribing. observeMapReady, observeMapAction and observeMapError from the map contract are
     * nullable the same way.
     */
    fun observeSnackbar(): LiveData<Resource2<ActionItemData?>>?
    fun observeActionResponse(): LiveData<CrystalActionResponse?>
    fun observeToggle(): LiveData<Resource2<Boolean>>
    fun observeFeedbackInit(): LiveData<Resource2<FeedbackInitModel>>
    /**
     * An emitted value may itself be null, not just what it wraps.
     */
    fun observeNavigationBundle(): LiveData<Resource2<Bundle>?>
    fun observeAnimation(): LiveData<Resource2<AnimationData?>>
    fun observeMessage(): LiveData<Resource2<String>>
    fun observeIsLoading(): LiveData<Boolean?>
    fun observeIsOffline(): LiveData<Boolean?>
    fun observeIsExpanded(): LiveData<Boolean>
    fun observeSuccess(): LiveData<Resource2<Boolean>>
    fun observeLoaderVisible(): LiveData<Boolean>
    fun observeErrorEvent(): LiveData<Resource2<Boolean>>
    fun observeTimeline(): LiveData<TimelineDataType1?>
    fun observeLocation(): LiveData<Resource2<ZLatLng>>
    fun observeRvItem(): LiveData<UniversalRvData?>
    fun observeBooleanState(): LiveData<Boolean?>
    fun observeBooleanEvent(): LiveData<Resource2<Boolean>>
}
