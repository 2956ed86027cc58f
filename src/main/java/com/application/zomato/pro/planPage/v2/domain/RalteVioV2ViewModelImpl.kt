/*
 * Drives a plan page: it loads page data from a repository (or uses data passed in), merges its
 * snippets with the tab list, and publishes header, snippets, bottom container and overlays
 * through LiveData for the view. setLoading and refresh do a full load and render it through
 * applyPageData, while onBackPressed fetches another page and appends its snippets, reporting
 * progress through loadMoreState. pageData is shared state: each fetch replaces it, and its
 * postback params go into the next request. Taps are routed by action type to separate events in
 * onActionClicked.
 */
package com.application.zomato.pro.planPage.v2.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.analytics.AnalyticsTracker
import app.core.ui.atoms.tracking.TrackingProvider
import app.analytics2.SingleLiveEvent
import app.tracking.analytics.AnalyticsTracker.Companion.sendAnalyticsEvent
import app.client.core.pro.common.overlay.OverlayUtils
import app.raltevio.viewmodel.ProHomePageRepository
import app.raltevio.viewmodel.RalteVioViewState
import app.raltevio.viewmodel.MellaVioMerger
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v1.data.RalteVioBottomContainer
import com.application.zomato.pro.planPage.v1.data.RalteVioHeaderData
import com.application.zomato.pro.planPage.v1.data.TabData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AuthActionData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements RalteVioViewState and is itself a CoroutineScope, so the bare launch calls below run
 * in the coroutineContext defined here.
 */
class RalteVioV2ViewModelImpl(
    private val initModel: ProHomePageInitModel,
    private val initialData: ProHomePageData?,
    private val repository: ProHomePageRepository,
    private val curator: MellaVioMerger,
) : ViewModel(), RalteVioViewState, CoroutineScope {

    /**
     * Uses the job of viewModelScope, so coroutines are cancelled when the ViewModel is cleared,
     * but runs them on Dispatchers.Default rather than the main thread; that is why every update
     * below uses postValue.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Posted after a login when the user is not red-enabled, and exposed to the view as
     * closeEvent.
     */
    private val retryTrigger = SingleLiveEvent<Void?>()
    override val closeEvent: LiveData<Void?>
        get() = retryTrigger

    /**
     * Starts from the tabs of initialData and is replaced by the tabs of each full load; load-more
     * keeps the current tabs.
     */
    private var tabs: List<TabData>? = initialData?.tabData
    override val tabData get() = tabs


    private val actionEvents: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()
    override val actionItemData: LiveData<ActionItemData?>
        get() = actionEvents

    /**
     * Holds a mutable list so that onBackPressed can append the next page's snippets to the list
     * already shown.
     */
    private val itemsLiveData: MutableLiveData<MutableList<UniversalRvData>> = MutableLiveData()
    override val snippetList: LiveData<List<UniversalRvData>>
        get() = itemsLiveData as LiveData<List<UniversalRvData>>

    private var items: List<UniversalRvData>? = null

    /**
     * The most recently fetched page; getRequestParams reads its postbackParams, so each request
     * continues from the last response.
     */
    private var pageData: ProHomePageData? = null

    override val loadMoreState: SingleLiveEvent<Pair<LoadMoreRequestState, List<UniversalRvData>?>?> =
        SingleLiveEvent()

    val loadMoreRequestState: LiveData<Pair<LoadMoreRequestState, List<UniversalRvData>?>?>
        get() = loadMoreState

    // More snippets can be fetched when the server reports loadMore == 1
    override fun canGoBack(): Boolean
        = pageData?.loadMore.let { it != null && it == 1 }

    override val evriLorData = SingleLiveEvent<EvriLorData?>()

    val evriLorDataLiveData: LiveData<EvriLorData?> get() = evriLorData

    private val redInitModel = SingleLiveEvent<ProHomePageInitModel?>()

    override val homePageInitModel: LiveData<ProHomePageInitModel?>
        get() = redInitModel

    override val goldPlanResult = SingleLiveEvent<GoldPlanResult>()

    override val bottomSheetData = SingleLiveEvent<GenericBottomSheetData?>()

    private val headerData = MutableLiveData<RalteVioHeaderData?>()

    override val planHeaderData: LiveData<RalteVioHeaderData?> get() = headerData

    override val bottomContainer = MutableLiveData<RalteVioBottomContainer?>()

    override val toastEvent = SingleLiveEvent<Void?>()

    override val overlayData = MutableLiveData<NitroOverlayData?>()

    /**
     * Shows the loading overlay, gets page data and renders it; on any failure it logs, tracks the
     * failure and shows a retry overlay whose action calls setLoading again with the same flag.
     */
    override fun setLoading(isAfterLogin: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ProTrackingHelper.trackPageLoadFailure(initModel).execute()
            ZCrashLogger.logException(throwable)
            overlayData.postValue(OverlayUtils.retryOverlay { setLoading(isAfterLogin) })
        }
        launch(exceptionHandler) {
            overlayData.postValue(OverlayUtils.loadingOverlay())
            withContext(Dispatchers.IO) {
                // Fetches only when no initialData was given; otherwise every call, retries
                // included, reuses initialData.
                pageData = initialData ?: repository.fetchHomePage(getRequestParams())
                tabs = (pageData?.tabData)
                pageData.let {
                    ProTrackingHelper.trackPageLoadSuccess(pageData).execute()
                }
            }
            // After a login, a red-enabled user gets initModel posted to homePageInitModel and
            // nothing is rendered here; any other user gets closeEvent posted and the page
            // rendered.
            if (isAfterLogin) {
                if (pageData != null && pageData?.redConfig != null && pageData?.redConfig!!.getIsUserRedEnabled()) {
                    redInitModel.postValue(initModel)
                } else {
                    retryTrigger.postValue(null)
                    applyPageData(pageData)
                }
            } else
                applyPageData(pageData)
        }
    }

    /**
     * Clears the overlay, then publishes each part of the page; toastEvent is posted each time a
     * page is applied.
     */
    private fun applyPageData(data: ProHomePageData?) {

        overlayData.postValue(OverlayUtils.clearOverlay())

        // Keeps the merged list in items, and posts a mutable copy so later appends do not change
        // items.
        items = curator.mergeTabSnippets(data?.snippets, tabs)
        headerData.postValue(data?.headerData)
        itemsLiveData.postValue(items?.toMutableList())
        bottomContainer.postValue(data?.pageBottomContainer)
        evriLorData.postValue(data?.evriLorData)
        toastEvent.postValue(null)
    }

    /**
     * Fetches another page and appends its merged snippets; errors go to LoadMoreExceptionHandler,
     * which posts ERROR instead of a retry overlay.
     */
    override fun onBackPressed() {
        launch(
            context = LoadMoreExceptionHandler()
        ) {
            loadMoreState.postValue(Pair(LoadMoreRequestState.STARTED, null))
            withContext(Dispatchers.IO) {
                // The request carries the postback params of the page loaded before, and pageData
                // then becomes this new page.
                pageData = repository.fetchHomePage(getRequestParams())
            }
            val resultList: List<UniversalRvData> =
                curator.mergeTabSnippets(
                    pageData?.snippets,
                    tabs
                )
            // Appends to the list already held by itemsLiveData without posting a new value; the
            // new snippets reach the view through the FINISHED pair.
            itemsLiveData.value?.addAll(resultList)
            loadMoreState.postValue(Pair(LoadMoreRequestState.FINISHED, resultList))
        }
    }

    /**
     * A retry is treated as a load after login, so the red-enabled check applies.
     */
    override fun onRetry() {
        setLoading(true)
    }

    /**
     * Auth actions are marked to skip their post-login lambda and still go to actionItemData;
     * bottom sheets and, when started for a result, buy results get their own events and return
     * early.
     */
    override fun onActionClicked(data: ActionItemData?) {
        data?.let {
            when (it.actionData) {
                is AuthActionData -> {
                    (it.actionData as AuthActionData?)?.ignorePostLoginLambda = true
                }
                is ProOrderBuyProResult -> {
                    // When the page was not started for a result, a buy result is posted to
                    // actionItemData like any other action.
                    if (initModel.startedForResult == true) {
                        (it.actionData as ProOrderBuyProResult?)?.apply {
                            goldPlanResult.postValue(
                                GoldPlanResult(
                                    planId ?: 0,
                                    planCost?.toDouble() ?: 0.0,
                                    popupId,
                                    source
                                )
                            )
                            return
                        }
                    }
                }
                is GenericBottomSheetData -> {
                    bottomSheetData.postValue(it.actionData as GenericBottomSheetData?)
                    return
                }
            }
            actionEvents.postValue(data)
        }
    }

    override fun onInteraction(info: TrackingProvider?) {
        info?.let { sendAnalyticsEvent(it, "tap") }
    }

    /**
     * Always fetches, even when initialData exists, and shows no loading overlay; the tabs are
     * replaced from the response before rendering.
     */
    override fun refresh() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ProTrackingHelper.trackPageLoadFailure(initModel).execute()
            ZCrashLogger.logException(throwable)
            overlayData.postValue(OverlayUtils.retryOverlay { refresh() })
        }
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                pageData = repository.fetchHomePage(getRequestParams())
                tabs = (pageData?.tabData)
                pageData.let {
                    ProTrackingHelper.trackPageLoadSuccess(pageData).execute()
                }
            }
            applyPageData(pageData)
        }
    }

    // Deeplink params plus the postback params of the last loaded page
    private fun getRequestParams(): Map<String, String> {
        // For example, deeplink params {a=1} with postback params "p" give {a=1,
        // postback_params=p}; because the postback entry is written after putAll, it replaces a
        // deeplink key of the same name.
        return HashMap<String, String>().apply {
            initModel.deeplinkParams?.let { this.putAll(it) }
            pageData?.postbackParams?.let {
                this["postback_params"] = it
            }
        }
    }

    /**
     * Used as both the context key and the handler, so a failed load-more is logged and reported
     * as ERROR with no items.
     */
    private inner class LoadMoreExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            loadMoreState.postValue(Pair(LoadMoreRequestState.ERROR, null))
        }
    }
}
