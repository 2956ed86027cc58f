/*
 * Loads one screen's header, list items, footer and full-page animation from the repository and
 * exposes them to a view as LiveData, along with events for alerts, API-call actions, location
 * changes and forwarded clicks. Both refresh and setInstructionText go through
 * makeApiCallAndHandleResult. That method shows a shimmer overlay, builds the request params and
 * fetches on Dispatchers.IO. It then either posts the parsed sections or posts an error overlay
 * whose retry calls the same method again. The job field ensures only the latest fetch is running,
 * and every coroutine runs in viewModelScope, so it ends when the ViewModel is cleared.
 */
package com.library.zomato.ordering.dranovik.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.dranovik.data.POCFooterData
import com.library.zomato.ordering.dranovik.data.POCHeaderData
import com.library.zomato.ordering.dranovik.data.POCInitModel
import com.library.zomato.ordering.dranovik.data.POCResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.dranovik.fetch.PocRepository
import app.poc.instructions.DeliveryInstructionsViewModel
import app.ordering.library.modules.dranovik.mapper.PocDataMapper
import app.tracking.analytics.AnalyticsTracker
import app.analytics2.Resource2 as Resource
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.auth.token.NetworkUtils
import app.ui.action.ActionClickEvent
import app.core.ui.atoms.tracking.TrackingProvider
import app.bridge.TrackingHandler
import app.ui.tracking.events.trackImpression

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class POCViewModelImpl(
    private val initModel: POCInitModel,
    private val repository: PocRepository,
    private val curator: PocDataMapper
) : ViewModel(), DeliveryInstructionsViewModel, CoroutineScope {

    /**
     * Holds the most recent fetch so that a new request can cancel the previous one before it
     * posts stale data.
     */
    private var job: Job? = null
    override val alertData: LiveData<AlertData?> get() {
        return alertLiveData
    }

    /**
     * The text becomes the new_address_id request param, so entering text starts a fresh fetch for
     * that id.
     */
    override fun setInstructionText(text: String?) {
        makeApiCallAndHandleResult(text)
    }

    /**
     * Location changes, AlertData and ApiCallActionData each go to their own LiveData, and every
     * other action is handed to the view. A null action posts nothing.
     */
    override fun handleAction(actionData: ActionItemData?, clickEvent: ActionClickEvent?) {
        actionData ?: return

        var actionHandled = true

        when (actionData.actionType) {
            "change_app_location" -> {
                // The same LiveData is also returned by loadingState, so observers of either
                // property receive this value.
                locationChangeEvent.postValue(Resource(true))
            }

            else -> {
                val data = actionData.actionData
                when (data) {
                    is AlertData -> {
                        alertLiveData.postValue(data)
                    }

                    is ApiCallActionData -> {
                        apiCallActionData.postValue(data)
                    }

                    else -> {
                        actionHandled = false
                    }
                }
            }
        }

        // Actions not handled here are forwarded to the view, with a default callback if none was given
        if (!actionHandled) {
            // The fallback callback only reacts to success, pushing the response message into the
            // event that inputText exposes. Failure and cancel are ignored.
            actionItemData.postValue(actionData to (clickEvent ?: object : ActionClickEvent(){
                override fun onSuccess(successData: ApiCallActionResponse?) {
                    message.postValue(successData?.message)
                }

                override fun onFailure(failureData: ApiCallActionResponse?) {
                }

                override fun onCancel() {
                }
            }))
        }
    }

    override val animationData: LiveData<AnimationData?> get() {
        return fullPageAnimationData
    }

    override val footerData: LiveData<POCFooterData?> get() {
        return footer
    }

    /**
     * Every one of these is updated with postValue because the fetch coroutine writes to them from
     * an IO thread.
     */
    private val fullPageAnimationData = MutableLiveData<AnimationData?>()
    private val header = MutableLiveData<POCHeaderData?>()
    private val items = MutableLiveData<List<UniversalRvData>?>()
    private val footer = MutableLiveData<POCFooterData?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    private val actionItemData = SingleLiveEvent<Pair<ActionItemData, ActionClickEvent>?>()
    private val message = SingleLiveEvent<String?>()
    val locationChangeEvent = MutableLiveData<Resource<Boolean>?>()
    private val alertLiveData = MutableLiveData<AlertData?>()
    private val apiCallActionData = MutableLiveData<ApiCallActionData>()

    private var response: POCResponse? = null

    /**
     * Builds a new config on each read, using the current address id from the init model as the
     * crystal address.
     */
    override val locationSearchConfig: LocationSearchActivityStarterConfig get() {
        return LocationSearchActivityStarterConfig(
            searchType = SearchType.INVALID,
            source = LocationSearchSource.ORDER_MENU,
            searchTitle = ResourceUtils.getString(R.string.select_another_address),
            crystalAddressId = initModel.currentAddressId,
            needAddressModel = true
        )

    }

    override fun handleEvent(event: TrackingProvider?) {
        event?.let { AnalyticsTracker.instance.trackDetailed(it, null, null, null) }
    }

    /**
     * Passing null makes the request fall back to the init model's new address id.
     */
    override fun refresh() {
        makeApiCallAndHandleResult(null)
    }

    override val universalRvData: LiveData<List<UniversalRvData>?> get() {
        return items
    }

    override val loadingState: LiveData<Resource<Boolean>?> get() {
        return locationChangeEvent
    }

    override val overlayData: LiveData<NitroOverlayData?> get() {
        return overlayLiveData
    }

    override val inputText: SingleLiveEvent<String?> get() {
        return message
    }

    override val headerData: LiveData<POCHeaderData?> get() {
        return header
    }

    override val apiCallAction: MutableLiveData<ApiCallActionData> get() {
        return apiCallActionData
    }

    override val actionItemDataLD: LiveData<Pair<ActionItemData, ActionClickEvent>?> get() {
        return actionItemData
    }

    /**
     * If a fetch is still active it is cancelled first, so overlapping calls leave only the last
     * one posting results.
     */
    fun makeApiCallAndHandleResult(text: String?) {
        if (job?.isActive == true) {
            job?.cancel()
        }
        overlayLiveData.postValue(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.shimmer_home_order
            shimmerPhrasesArray = listOf(ResourceUtils.getString(R.string.post_order_cart_loader_message))
        })
        // For example, text "42" gives new_address_id "42", while null text with no init-model id
        // gives "". Common params are added last, so they overwrite any key they share with the
        // entries above.
        val params = HashMap<String, String>().apply {
            put("tab_id", initModel.tabId ?: "")
            put("new_address_id", text ?: initModel.newAddressId ?: "")
            put("current_address_id", "${initModel.currentAddressId}")
            put("postback_params", initModel.postBackParams ?: "")
            putAll(NetworkUtils.getCommonParams())
        }
        // The exception handler covers failures that escape the block. An explicit null result is
        // handled separately below, and both cases show the same retryable error overlay.
        job = launch (context = Dispatchers.IO + CrashLoggingExceptionHandler(this)) {
            when (val result = repository.fetchCart(params)) {
                null -> overlayLiveData.postValue(DineUtils.getErrorOverlayData{
                    // Retry passes null, so any text from the failed call is not sent again.
                    makeApiCallAndHandleResult(null)
                })

                else -> {
                    response = result
                    // The loading overlay is hidden before the sections are posted. Items pass
                    // through the mapper, while header, footer and animation are posted as
                    // received.
                    overlayLiveData.postValue(DineUtils.getHiddenOverlayData())
                    header.postValue(result.header)
                    items.postValue(curator.curateItems(result.items))
                    footer.postValue(result.footer)
                    fullPageAnimationData.postValue(result.fullPageAnimationData)
                }
            }
        }
    }

    /**
     * Logs uncaught coroutine exceptions and replaces the overlay with an error state whose retry
     * starts a fresh fetch. Cancellation from a superseded job does not reach this handler.
     */
    private class CrashLoggingExceptionHandler(private val viewModel: POCViewModelImpl):
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.log(exception)
            viewModel.overlayLiveData.postValue(DineUtils.getErrorOverlayData {
                viewModel.makeApiCallAndHandleResult(null)
            })
        }
    }

    /**
     * Using viewModelScope's context ties every launched job to the ViewModel's lifetime. Main is
     * only the default here, since the fetch overrides it with IO.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Main

    /**
     * Starts true and stays true until the view calls setFirstLoadComplete.
     */
    private var firstLoad = true

    override fun isFirstLoad(): Boolean = firstLoad

    override fun setFirstLoadComplete() {
        firstLoad = false
    }

    /**
     * Reads whatever header and footer are currently held, which are null before the first
     * successful fetch. The footer is cast, so a footer that is not a TrackingProvider is passed
     * as null.
     */
    override fun trackPxViInOdr(tracker: TrackingHandler) {
        tracker.trackImpression(header.value)
        tracker.trackImpression(footer.value as? TrackingProvider)
    }
}
