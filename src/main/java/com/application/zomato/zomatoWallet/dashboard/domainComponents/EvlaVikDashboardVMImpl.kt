/*
 * Loads a wallet dashboard through the repository, retries once on a forbidden response, and
 * publishes the resulting list items, tabs and overlay state through LiveData. fetchPageData runs
 * the call on IO, then switches to Main to set the overlay, to hand results to the curator for
 * conversion, and to signal that the refresh ended. One NitroOverlayData instance is shared and
 * mutated by the loader, by showActionItem and by the error handler. showActionItem stores an
 * action and reloads, and that action is dispatched only after a successful load. Taps are routed
 * either to alertLD or to actionItemDataLD.
 */
package com.application.zomato.zomatoWallet.dashboard.domainComponents

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.analytics.AnalyticsTracker
import evlavik.curator.EvlaVikCuratorDelegate
import wallet.prepaid.ui.WalletUiHelper
import wallet.dashboard.api.DashboardRepository
import wallet.dashboard.api.DashboardViewModel
import android.view.View.OnClickListener as ClickListener
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.utils.extensions.trackOnEvent
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikDashboardResponseContainer
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTabsData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvlaVikDashboardVMImpl(private val fetcher: DashboardRepository,
                             private val curator: EvlaVikCuratorDelegate,
                             data: EvlaVikAPIData?) : ViewModel(), CoroutineScope, DashboardViewModel {

    /**
     * Adding viewModelScope's context ties every launch to the ViewModel's job, so work is
     * cancelled when the ViewModel is cleared; Default replaces the Main dispatcher, so any block
     * that sets LiveData .value must switch to Main first.
     */
    override val coroutineContext: CoroutineContext = this.viewModelScope.coroutineContext + Dispatchers.Default

    private val dashboardItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    private val tabsLD: MutableLiveData<EvlaVikTabsData> = MutableLiveData()
    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    override val actionItemDataLD: MutableLiveData<ActionItemData> = MutableLiveData()
    /**
     * Carries no data; setting or posting null marks the end of a load attempt and is exposed as
     * refreshStateLD.
     */
    private val pageStateLD: MutableLiveData<Unit> = MutableLiveData()
    override val alertLD: MutableLiveData<AlertData?> = MutableLiveData()
    /**
     * Cleared only after a load with a non-null body, so after a failed load the item stays stored
     * for the next successful fetch.
     */
    private var pendingActionItem: ActionItemData? = null
    internal val overlayData: NitroOverlayData = NitroOverlayData().apply {
        // 2: loading state
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        // Passing null clears any stored action before reloading.
        ncvRefreshClickListener = ClickListener { showActionItem(null) }
    }

    fun fetchPageData() {
        // Using the CoroutineExceptionHandler key registers this element as the coroutine's
        // exception handler, so an exception from the fetch or the curator ends in handleException
        // instead of crashing.
        launch(CoroutineErrorHandler(
            CoroutineExceptionHandler,
            this
        )) {
            withContext(Dispatchers.IO) {
                var response = fetcher.fetchDashboard()
                // The second result is used whatever it is, so a second forbidden response falls
                // through to the failure check below.
                if (WalletUiHelper.isForbiddenResponse(response)) {
                    // Just retry once
                    response = fetcher.fetchDashboard()
                }

                // This branch switches to Main before touching the shared overlay, so LiveData is
                // updated with value.
                if (WalletUiHelper.isFailedResponse(response)) {
                    withContext(Dispatchers.Main) {
                        // 1: no-content state
                        overlayData.overlayType = 1
                        overlayData.setNoContentViewData(WalletUiHelper.createSheetConfig())
                        overlayLD.value = overlayData
                        pageStateLD.value = null
                    }
                } else {
                    // A successful response with a null body updates nothing: the overlay stays in
                    // the loading state and pageStateLD is not signalled.
                    val data: EvlaVikDashboardResponseContainer? = response.body()
                    withContext(Dispatchers.Main) {
                        data?.let {
                            // 0: overlay hidden
                            overlayData.overlayType = 0
                            overlayLD.value = overlayData
                            dashboardItemsLD.value = curator.toUniversalList(it.results)
                            tabsLD.value = it.evlaVikTabsData
                            // The action is dispatched after the list and tabs are set, so it acts
                            // on the loaded page; this inner `it` shadows the response container.
                            pendingActionItem?.let {
                                dispatchActionItem(it)
                                pendingActionItem = null
                            }
                            pageStateLD.value = null
                            AnalyticsTracker.instance.trackOnEvent(it, "impression",
                                mutableMapOf("var1" to WalletUiHelper.homePageId))
                        }
                    }
                }
            }
        }
    }

    /**
     * postValue applies the loading overlay later on the main thread; two calls before a load
     * finishes keep only the second item.
     */
    override fun showActionItem(actionItemData: ActionItemData?) {
        pendingActionItem = actionItemData
        overlayData.overlayType = 2
        overlayLD.postValue(overlayData)
        fetchPageData()
    }

    /**
     * An action carrying AlertData goes to alertLD; anything else, null included, goes to
     * actionItemDataLD. Because it uses .value, it must run on the main thread, as it does inside
     * fetchPageData's Main block.
     */
    fun dispatchActionItem(actionItemData: ActionItemData?) {
        val data: Any? = actionItemData?.actionData
        if (data is AlertData) {
            alertLD.value = data
        } else {
            actionItemDataLD.value = actionItemData
        }
    }

    override val universalRvDataLD: MutableLiveData<List<UniversalRvData>> get() = dashboardItemsLD

    override fun getTabsLD() = tabsLD

    override val refreshStateLD: MutableLiveData<Unit> get() = pageStateLD

    override fun onPullToRefresh() {
        // Leaves pendingActionItem untouched, so an item stored by an earlier failed
        // showActionItem is dispatched when this load succeeds.
        fetchPageData()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, trackingData: Boolean) {
        (actionItemData as? TrackingProvider)?.let { AnalyticsTracker.instance.trackOnEvent(it, "tap") }
        dispatchActionItem(actionItemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData) {
        data?.let { dispatchActionItem(it) }
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30) {
        data?.clickAction?.let { dispatchActionItem(it) }
    }

    override fun onImageTextType30Click(dataType43: ImageTextSnippetDataType30?) {
        dataType43?.clickAction?.let { dispatchActionItem(it) }
    }

    override fun onTextViewItemClicked(view: View, data: ZTextViewItemRendererData?) { }

    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        actionItemData?.let { dispatchActionItem(it) }
    }

    class CoroutineErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: EvlaVikDashboardVMImpl):
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * May run on the background thread that threw, which is why this handler uses postValue
         * instead of setting .value.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            viewModel.overlayData.run {
                overlayType = 1
                setNoContentViewData(WalletUiHelper.createSheetConfig())
                viewModel.overlayLD.postValue(viewModel.overlayData)
            }

            // Ends the refresh indicator even though the load failed.
            viewModel.pageStateLD.postValue(null)
        }
    }
}
