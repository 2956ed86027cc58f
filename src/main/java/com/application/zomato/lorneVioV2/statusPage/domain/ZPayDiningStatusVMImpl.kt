/*
 * Loads a dining payment status page from the repository and publishes its header, bottom
 * container, mapped list items and overlay state as LiveData for the screen. `retry` shows a
 * loading overlay and launches `fetchStatus` with an error handler. `fetchStatus` merges request
 * parameters and calls the repository on the IO dispatcher. `handleResult` then stores the
 * response, pushes it to the LiveData on the main thread, and may poll by calling `fetchStatus`
 * again inside the same coroutine. Action-item clicks are split between two single-shot events.
 */
package com.application.zomato.lorneVioV2.statusPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.api.TelvoTiaPageKey
import com.library.zomato.ordering.dine.DineUtils
import f.c.a.e1.diningstatus.SnippetMapper
import f.c.a.e1.diningstatus.StatusPageRepository
import f.c.a.e1.diningstatus.StatusPageViewContract
import app.events.Event
import app.events.EventBus
import app.analytics2.SingleLiveEvent
import app.core.ui.atoms.tracking.TrackingProvider
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class ZPayDiningStatusVMImpl(
    private val initModel: ZPayDiningStatusInitModel?,
    private val repository: StatusPageRepository,
    private val curator: SnippetMapper
) : ViewModel(), StatusPageViewContract, CoroutineScope {

    /**
     * Using viewModelScope's context ties every launched fetch, including pending poll delays, to
     * the ViewModel's lifetime. Work starts on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Set before each nested poll fetch. Used to fire the polling-finished event once when polling
     * stops.
     */
    private var polled = false
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val curatedItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private val headerLiveData = MutableLiveData<ZPayDiningStatusPageHeader?>()
    private val bottomContainerLiveData = MutableLiveData<ZPayDiningStatusPageBottomContainer?>()
    private val postOrderReviewLiveData =
        SingleLiveEvent<Pair<PostOrderReviewActionData, Any?>?>()
    private val actionItemLiveData = SingleLiveEvent<ActionItemData?>()

    override fun onHeaderAction(tracking: TrackingProvider?) {
        LorneVioTrackingHelper.clickEventWithNoCustomData(tracking)
    }

    override fun getPostReviewAction(): SingleLiveEvent<Pair<PostOrderReviewActionData, Any?>?> {
        return postOrderReviewLiveData
    }

    override fun getActionItemClick(): SingleLiveEvent<ActionItemData?> {
        return actionItemLiveData
    }

    override fun getBottomContainer(): LiveData<ZPayDiningStatusPageBottomContainer?> {
        return bottomContainerLiveData
    }

    /**
     * The caller's map is mutated. Entries from initModel are added after the caller's, so they
     * overwrite matching keys. `postback_params` from the last stored response is carried into
     * each later request, including polls.
     */
    suspend fun fetchStatus(params: HashMap<String, String>) {

        withContext(Dispatchers.IO) {
            initModel?.map?.let { params.putAll(it) }
            pageData?.postbackParams?.let { params["postback_params"] = it }

            val locale = Locale.getDefault().language
            val data = repository.getStatusPage(params, locale)
            handleResult(data)
        }
    }

    private var pageData: ZPayDiningStatusPageData? = null

    override fun getPageData() = pageData

    private suspend fun handleResult(data: ZPayDiningStatusPageData?) {

        // A null response leaves pageData and every LiveData unchanged, so an overlay shown
        // earlier stays as it was.
        if (data == null) {
            return
        }

        pageData = data

        // Mapping runs before the switch to Main, so it stays on the IO dispatcher.
        val curatedItems = curator.mapSnippets(data.items.orEmpty())

        withContext(Dispatchers.Main) {

            // The hidden overlay replaces the loading overlay that retry posted.
            overlayLiveData.value = DineUtils.getHiddenOverlayData()
            headerLiveData.value = data.header
            bottomContainerLiveData.value = data.bottomContainer
            curatedItemsLiveData.value = curatedItems
        }

        // Polling nests before tracking and the event below. For responses pending, pending,
        // success, tracking fires for success first, then the event is posted three times,
        // innermost response first.
        handleStatusPolling(data)

        when (data.status) {
            "success" -> LorneVioTrackingHelper.paySuccess(data)
            "failure" -> LorneVioTrackingHelper.failureState(data)
        }

        EventBus.post(Event(TelvoTiaPageKey))
    }


    private suspend fun handleStatusPolling(data: ZPayDiningStatusPageData) {

        // Poll only while pending with retries left; a missing delay still allows polling
        val shouldPoll = data.polling.takeIf {
            // For example, status pending with retryCount 3 polls, while retryCount null counts as
            // 0 and stops. The count is not decremented here, so whether polling continues depends
            // on each new response.
            it != null &&
                data.status == "pending" &&
                (it.retryCount ?: 0) > 0 &&
                (it.delayInMillis ?: 5000L) > 0
        }

        if (shouldPoll != null) {
            val params = HashMap<String, String>()
            // When the delay is null, the next fetch starts immediately.
            shouldPoll.delayInMillis?.let {
                delay(it)
            }
            polled = true
            fetchStatus(params)
        } else if (polled) {
            polled = false
            // If polling stops while the status is still pending (no retries left), the flag
            // resets but no finished event is sent.
            if (data.status != "pending") {
                LorneVioTrackingHelper.pollingFinished(data)
            }
        }
    }

    override fun getRvItems(): LiveData<List<UniversalRvData>?> {
        return curatedItemsLiveData
    }

    override fun getOverlayData(): MutableLiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getHeaderData(): LiveData<ZPayDiningStatusPageHeader?> {
        return headerLiveData
    }

    override fun retry() {

        // `postValue` lets retry run from any thread. The error overlay's callback also calls
        // retry.
        overlayLiveData.postValue(DineUtils.getLoadingOverlayData())

        // The handler catches failures from the whole chain, including nested poll fetches. It
        // replaces the loading overlay with an error overlay whose action starts retry again.
        val handler = CoroutineExceptionHandler { _, e ->
            ZCrashLogger.logException(e)
            overlayLiveData.postValue(
                DineUtils.getErrorOverlayData {
                    retry()
                }
            )
        }

        launch(handler) {
            fetchStatus(HashMap())
        }
    }

    override fun onActionItemClicked(item: ActionItemData?, extraInfo: Any?) {

        // Only review actions go to the review event, paired with extraInfo. Any other action, or
        // a null item, is posted as the item itself.
        when (val actionData = item?.actionData) {
            is PostOrderReviewActionData -> {
                postOrderReviewLiveData.postValue(Pair(actionData, extraInfo))
            }
            else -> {
                actionItemLiveData.postValue(item)
            }
        }
    }
}
