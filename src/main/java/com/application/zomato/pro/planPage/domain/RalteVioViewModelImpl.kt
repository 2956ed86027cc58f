/*
 * Loads a plan page and routes its button actions, using a main-thread coroutine scope tied to the
 * ViewModel and fetching on the IO dispatcher. Loading states, results and errors go to the
 * repository, and the screen observes the repository's pageModel LiveData. handleAction sends
 * click actions from the bottom container buttons to one of several single-fire events. pageData
 * holds the latest fetched page, and its postback params go into the next request, so page loads
 * and load-more requests build on earlier results. trackingContext is fixed by the first loaded
 * page and used when tracking button taps.
 */
package com.application.zomato.pro.planPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.proplan.model.RalteVioDataSource
import app.proplan.model.RalteVioModel
import app.proplan.model.RalteVioViewModel
import app.proplan.model.RalteVioResult
import app.proplan.model.RalteVioAction
import app.proplan.model.RalteVioRepository
import app.proplan.model.RalteVioActionError
import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsTracker
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AuthActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class RalteVioViewModelImpl(
    private val initModel: ProHomePageInitModel,
    private val prefetchedPage: ProHomePageData?,
    private val repository: RalteVioRepository,
    private val fetcher: RalteVioDataSource,
) : ViewModel(), RalteVioViewModel, CoroutineScope {

    /**
     * Latest page from loadPage or onLoadMoreRequest. It is null until the first load, and only
     * then can the prefetched page be used.
     */
    private var pageData: ProHomePageData? = null
    /**
     * Set once from the first loaded page and never replaced, so button taps before any load pass
     * null to tracking.
     */
    private var trackingContext: TrackingProvider? = null

    override val pageModel: LiveData<RalteVioModel> = repository.pageModel
    val actionEvents = SingleLiveEvent<ActionItemData>()
    val goldPlanEvents = SingleLiveEvent<GoldPlanResult>()
    val bottomSheetEvents = SingleLiveEvent<GenericBottomSheetData>()
    val initModelEvents = SingleLiveEvent<ProHomePageInitModel>()
    val pageLoadedEvents = SingleLiveEvent<Void>()

    /**
     * Coroutines launched here run on the main dispatcher and are cancelled when the ViewModel's
     * scope is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Main

    override val bottomSheetLiveData: SingleLiveEvent<GenericBottomSheetData>
        get() = bottomSheetEvents

    /**
     * Derived from the last page: true only when its loadMore equals 1, so loadMore 0 or no page
     * gives false. Assigned values are ignored.
     */
    override var isProgressVisible: Boolean
        get() = pageData?.loadMore == 1
        set(value) {}

    override fun loadPage(isAfterLogin: Boolean) {
        // On any failure in the block, the load failure is tracked and logged, and the repository
        // shows a page error whose retry calls loadPage again.
        launch(CoroutineExceptionHandler { _, throwable ->
            ProTrackingHelper.trackPageLoadFailure(initModel).execute()
            ZCrashLogger.logException(throwable)
            repository.reportError(RalteVioActionError.LoadPageError {
                loadPage()
            })
        }) {
            // The loading state is dispatched before the fetch so the screen can show progress
            // while IO runs.
            repository.dispatch(RalteVioAction.LoadPage)
            val page = withContext(Dispatchers.IO) {
                // A non-null prefetched page is used only until a page has been loaded, so retries
                // and post-login reloads fetch again.
                val page = prefetchedPage?.takeIf { pageData == null }
                    ?: fetcher.fetchPageData(buildRequestParams())
                // Tracking data comes from the first page that was loaded
                if (trackingContext == null) {
                    trackingContext = page
                }
                ProTrackingHelper.trackPageLoadSuccess(page).execute()
                pageData = page
                return@withContext page
            }
            val pageLoadEvent = RalteVioResult.PageLoaded(page)
            // After login, a page where red is enabled for the user emits the init model instead
            // of publishing the page. Otherwise the refresh event fires and then the page is
            // published. Without login, the page is simply published.
            if (isAfterLogin) {
                if (page?.redConfig?.getIsUserRedEnabled() == true) {
                    initModelEvents.postValue(initModel)
                } else {
                    pageLoadedEvents.postValue(null)
                    repository.publish(pageLoadEvent)
                }
            } else {
                repository.publish(pageLoadEvent)
            }
        }
    }

    override val actionLiveData: SingleLiveEvent<ActionItemData>
        get() = actionEvents

    override val goldPlanLiveData: SingleLiveEvent<GoldPlanResult>
        get() = goldPlanEvents

    override val homePageInitLiveData: SingleLiveEvent<ProHomePageInitModel>
        get() = initModelEvents

    override fun clearPageState() {
        // Tracks the first bottom container button's tap, sends its analytics event, then handles
        // that button's click action.
        ProTrackingHelper.trackBottomContainerButton1Tap(trackingContext).execute()
        val button1 = pageModel.value?.headerData?.bottomContainer?.button
        AnalyticsTracker.sendAnalyticsEvent(button1, "tap")
        handleAction(pageModel.value?.headerData?.bottomContainer?.button?.clickAction)
    }

    override fun onLoadMoreRequest() {
        // Load-more failures are logged and reported as a generic error, with no retry lambda as
        // in loadPage.
        launch(CoroutineExceptionHandler { _, throwable ->
            ZCrashLogger.logException(throwable)
            repository.reportError(RalteVioActionError.Generic)
        }) {
            repository.dispatch(RalteVioAction.LoadMore)
            val result = withContext(Dispatchers.IO) {
                // Always fetches and never uses the prefetched page. The new page replaces
                // pageData, so the following request carries its postback params.
                val page = fetcher.fetchPageData(buildRequestParams())
                pageData = page
                return@withContext page
            }
            repository.publish(RalteVioResult.LoadMore(result))
        }
    }

    override fun hideError() {
        // Reloads with isAfterLogin set to true, so the red-enabled check in loadPage applies.
        loadPage(true)
    }

    override fun showError() {
        // The page's error overlay, whose retry loads the page again.
        repository.reportError(RalteVioActionError.LoadPageError {
            loadPage()
        })
    }

    /**
     * A null action does nothing. Auth actions get ignorePostLoginLambda set and still reach
     * actionEvents. Buy-pro results become a GoldPlanResult only when the screen was started for a
     * result, using planId 0 and cost 0.0 when missing; otherwise they fall through to
     * actionEvents. Bottom sheet data goes only to bottomSheetEvents.
     */
    fun handleAction(actionItemData: ActionItemData?) {
        actionItemData?.let {
            when (val actionData = actionItemData.actionData) {
                is AuthActionData -> actionData.ignorePostLoginLambda = true
                is ProOrderBuyProResult -> {
                    if (initModel.startedForResult == true) {
                        goldPlanEvents.postValue(
                            GoldPlanResult(
                                actionData.planId ?: 0, actionData.planCost?.toDouble()
                                    ?: 0.0, actionData.popupId, actionData.source
                            )
                        )
                        return
                    }
                }
                is GenericBottomSheetData -> {
                    bottomSheetEvents.postValue(actionData)
                    return
                }
            }
            actionEvents.postValue(actionItemData)
        }
    }

    override val refreshLiveData: SingleLiveEvent<Void>
        get() = pageLoadedEvents

    override fun onRetry() {
        // Same flow as clearPageState, but for button2 of the bottom container.
        ProTrackingHelper.trackBottomContainerButton2Tap(trackingContext).execute()
        val button2 = pageModel.value?.headerData?.bottomContainer?.button2
        AnalyticsTracker.sendAnalyticsEvent(button2, "tap")
        handleAction(button2?.clickAction)
    }

    companion object {
        /**
         * Merges the deeplink params with the last page's postback params under "postback_params",
         * overwriting any deeplink entry with that key. For example, deeplink {a=1} and postback
         * "x" give {a=1, postback_params=x}, and with no page loaded only the deeplink params
         * remain.
         */
        private fun RalteVioViewModelImpl.buildRequestParams(): Map<String, String> {
            val map = HashMap<String, String>()
            initModel.deeplinkParams?.let { map.putAll(it) }
            pageData?.postbackParams?.let { map["postback_params"] = it }
            return map
        }
    }
}
