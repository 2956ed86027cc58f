/*
 * Drives the order tracking page. Loads go out through the repository, whose LiveData this model
 * observes forever from init until onCleared, and onPageLoaded fans each successful response out
 * into the header, timeline, sheet, map and PiP streams the fragments read. fetchPage is the
 * single entry point for loads. Its showError flag decides whether a load shows the loader and an
 * error overlay, or fails quietly with a toast when a page is already on screen. After every
 * response, schedulePolling posts the next background load on a main-thread handler, spaced by the
 * order's polling time and paused while PiP is visible. Each load also refreshes the MQTT
 * subscriptions, and clicks from snippets, the map and the repository all meet in
 * handleActionClick, which turns them into one-off events for the fragment.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Resource2
import app.feedback.FeedbackService
import app.resources3.PrefsHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolutionNew.view.PollDataTrackingDTO
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import app.base.mqtt.MqttSubscriber
import app.base.mqtt.MqttSubscription
import app.base.mqtt.ConnectOptions2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import app.crystal.snippets.mapping.SnippetMapper
import app.crystal.snippets.support.DownloadInvoiceHelper
import app.crystal.tracking.CrystalTrackingRepository
import app.order.lib.core.crystal.view.shimmer.CrystalShimmerView
import app.order.lib.core.crystal.viewmodel.CrystalFragmentV2VM
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.PIPData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionDataSource
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.crystalrevolutionNew.data.TimelineDataV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.dranovik.data.DranoVikActionData
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.commons.network.Resource
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.MapActionData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ordering.snippet.callbacks.Validator

/**
 * The order tracking page's view model (CrystalFragmentV2 and its top and bottom-sheet children).
 * It loads the page through [repository], splits the response into the streams the fragments
 * observe, refreshes on the polling interval the order carries, and listens on the order's MQTT
 * channels for live tracking updates while the page is shown.
 */
class CrystalFragmentV2VMImpl(
    private var tabId: String,
    private val repository: CrystalTrackingRepository,
    private val mapper: SnippetMapper,
    private val mqttClient: ZMqttClient,
    private val source: String,
    private val host: Interaction?,
    private val deeplinkParams: HashMap<String, String>?,
    private val blockerData: String?
) : ViewModel(), CrystalFragmentV2VM {

    /**
     * What the page's fragment answers for its view model: installed packages (some snippets are
     * shown only when their app is absent), the sheet's state and views the page animates.
     */
    interface Interaction {
        /**
         * Backs the validator passed to the snippet mapper. With no host, every package counts as
         * not enabled.
         */
        fun isPackageEnabled(packageName: String?): Boolean
        fun getLottieAnimationView(): ZLottieAnimationView?
        fun getBottomSheetState(): Int?
        fun getLoaderView(): CrystalShimmerView?
    }

    /**
     * Builds the view model with the exact arguments it was given. Because of that, a
     * ViewModelProvider keyed on this factory returns the same instance across configuration
     * changes.
     */
    class Factory(
        private val tabId: String,
        private val repository: CrystalTrackingRepository,
        private val mapper: SnippetMapper,
        private val mqttClient: ZMqttClient,
        private val source: String,
        private val host: Interaction?,
        private val deeplinkParams: HashMap<String, String>?,
        private val blockerData: String?
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked. It holds when modelClass is this class or one of its supertypes;
         * any other class fails at the caller with ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CrystalFragmentV2VMImpl(tabId, repository, mapper, mqttClient, source, host, deeplinkParams, blockerData) as T
    }

    // region page data
    val crystalResponseLiveData = MutableLiveData<CrystalResponseV2>()
    /**
     * Receives the same header as toolbarLiveData on each load. Only this one is updated by
     * updateHeader and read by the order switcher.
     */
    private val headerLiveData = MutableLiveData<HeaderData?>()
    private val toolbarLiveData = MutableLiveData<HeaderData?>()
    private val timelineV2LiveData = MutableLiveData<TimelineDataV2?>()
    /**
     * Internal, so other classes of the module can set it. Any value it receives triggers
     * timelineUpdateObserver, which rebuilds the timeline items from the last response rather than
     * from the value itself.
     */
    internal val timelineLiveData = MutableLiveData<TimelineDataType1?>()
    private val orderItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val snackbarLiveData = MutableLiveData<Resource2<ActionItemData?>>()
    private val bottomSheetLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val pipLiveData = MutableLiveData<PIPData?>()
    /**
     * True only while a load the user waits for is running (fetchPage with showError). Every
     * SUCCESS or ERROR resets it to false.
     */
    internal val loaderLiveData = MutableLiveData<Boolean?>()
    /**
     * Internal and set on every load. It is the source that updateTopAndBottomHeights and
     * refreshMap read back.
     */
    internal val mapDataLiveData = MutableLiveData<MapData?>()
    private val bottomButtonLiveData = MutableLiveData<ButtonData?>()
    private val riderLiveData = MutableLiveData<MapData?>()
    private val bannerLiveData = MutableLiveData<ActionItemData?>()
    /** Whether the order switcher shows: the page observes it as its "polling state". */
    private val pollingLiveData = MutableLiveData<Boolean?>()
    private val errorStateLiveData = MutableLiveData<Boolean?>()
    private val errorLiveData = MutableLiveData<NitroOverlayData?>()
    private val statusBarLiveData = MutableLiveData<List<UniversalRvData>?>()
    /**
     * The timeline's top tracker. It is exposed twice, through getTopSectionData and
     * observeType6Snippet, so both readers see the same value.
     */
    internal val type6SnippetLiveData = MutableLiveData<CrystalSnippetDataType6?>()
    private val snippetsLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val timelineItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val switcherLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val timelineDelaySnippetLiveData = MutableLiveData<UniversalRvData?>()
    /**
     * No replay, with room for 16 buffered values. emit does not suspend while slow collectors
     * leave space in the buffer, and tryEmit fails only once all 16 slots are taken.
     */
    val adapterEventFlow = MutableSharedFlow<AdapterEventData?>(extraBufferCapacity = 16)
    // end region

    // region one-off events
    private val bottomSheetVisibilityEvent = MutableLiveData<Resource2<Boolean>>()
    private val headerUpdateEvent = MutableLiveData<Resource2<HeaderData?>>()
    private val overlayStateEvent = MutableLiveData<Resource2<Boolean>>()
    private val overlayVisibilityEvent = MutableLiveData<Resource2<Boolean>>()
    private val transparentRvEvent = MutableLiveData<Resource2<Boolean>>()
    private val toastVisibilityEvent = MutableLiveData<Resource2<Boolean>>()
    private val actionItemClickEvent = MutableLiveData<Resource2<ActionItemData>>()
    private val headerAlphaEvent = MutableLiveData<Resource2<Float>>()
    private val paymentFailedEvent = MutableLiveData<Resource2<ActionItemData?>>()
    private val onboardingEvent = MutableLiveData<Resource2<ActionItemData?>>()
    private val bottomSheetStateEvent = MutableLiveData<Resource2<Int>>()
    private val switcherClickEvent = MutableLiveData<Resource2<HeaderData>>()
    private val expiryEvent = MutableLiveData<Resource2<Boolean>>()
    private val soundEvent = MutableLiveData<String?>()
    private val vibrationEvent = MutableLiveData<Boolean?>()
    private val inAppUpdateEvent = MutableLiveData<Boolean?>()
    // end region

    // region page view streams
    private val gradientLiveData = MutableLiveData<GradientColorData?>()
    private val rvItemsLiveData = MutableLiveData<List<UniversalRvData>?>()
    private val postOrderActionLiveData = MutableLiveData<DranoVikActionData?>()
    private val loadingStateLiveData = MutableLiveData<Resource2<Boolean>?>()
    private val alertLiveData = MutableLiveData<AlertData>()
    private val titleLiveData = MutableLiveData<Resource2<String>?>()
    private val footerActionLiveData = MutableLiveData<ActionItemData?>()
    private val deepLinkLiveData = MutableLiveData<Resource2<Bundle>>()
    private val bottomActionLiveData = MutableLiveData<ActionItemData?>()
    private val navigationLiveData = MutableLiveData<Resource2<Boolean>>()
    private val deliveryActionLiveData = MutableLiveData<Resource2<DeliveryInstructionAction>>()
    private val clipboardLiveData = MutableLiveData<Resource2<CopyToClipboardData>>()
    private val cartLockedLiveData = MutableLiveData<Boolean?>()
    private val locationChangeLiveData = MutableLiveData<ChangeAppLocationData?>()
    private val instructionsLiveData = MutableLiveData<Resource2<InstructionsDataWrapper>>()
    private val alertDialogLiveData = MutableLiveData<Resource2<AlertData>>()
    internal val alertActionLiveData = MutableLiveData<Resource2<AlertActionData>>()
    private val refreshTriggerLiveData = MutableLiveData<Void?>()
    private val scrollFractionLiveData = MutableLiveData<Float>()
    private val visibilityLiveData = MutableLiveData<Boolean>()
    private val itemUpdateLiveData = MutableLiveData<Resource2<UniversalRvData>>()
    private val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>?>()
    // end region

    // region map streams
    private val deliveryBgLiveData = MutableLiveData<DeliveryBgData?>()
    /**
     * The second element is the padding list built by updateTopAndBottomHeights. A new map load
     * keeps the previous padding, so the map is not re-padded to zero.
     */
    private val mapMarkersLiveData = MutableLiveData<Pair<MapData, ArrayList<Int?>?>?>()
    private val mapVisibilityLiveData = MutableLiveData<Resource2<Boolean>>()
    private val mapLoadingLiveData = MutableLiveData<Resource2<Boolean>>()
    private val mapReadyLiveData = MutableLiveData<Boolean?>()
    private val mapActionLiveData = MutableLiveData<Resource2<MapActionData>>()
    private val mapErrorLiveData = MutableLiveData<Resource2<Boolean>>()
    // end region

    override val mapZoomLevel: Int = 16

    /**
     * The only instance handed out by getSubPageHandler. setActionHandler copies fields into it
     * rather than replacing it, so earlier holders keep seeing current values.
     */
    private val subPageHandler = DownloadInvoiceHelper()
    /**
     * Bound to the main looper, so a poll runs on the main thread. That is required because
     * fetchPage writes LiveData with setValue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so every removeCallbacks call targets the instance that was last posted.
     * schedulePolling replaces it with one built for the current interval.
     */
    private var pollRunnable: Runnable = PollTrackingRunnable(0L, this)
    /**
     * Passed on every snippet build. The same set instance is reused across loads.
     */
    private val installedApps = HashSet<String>()
    /**
     * One map instance goes to every buildSnippetList call and is cleared only by resetState.
     * Whatever the mapper stores in it survives refreshes of the same order. linkedMapOf keeps
     * insertion order.
     */
    private val tickerIndexMap: MutableMap<String, Int> = linkedMapOf()
    /**
     * Shared with the mapper the same way as tickerIndexMap and cleared by resetState. The values
     * are nullable, so a key can be present with no answer.
     */
    private val hiddenSections = HashMap<String, Boolean?>()

    /**
     * Set true by fetchPage and false when the response arrives. setIsRefreshing and setRefreshing
     * can also override it from the view.
     */
    private var isRefreshing = false
    private var isExpanded = false
    private var isSwitcherExpanded = false
    private var isPipVisible = false
    private var pipState: CrystalActivityV2.PIPState? = null
    /**
     * Stored for the view through getScrollPosition. It is reset to 0 by resetState on an order
     * switch.
     */
    private var scrollPosition = 0
    private var selectedIndex: Int? = null
    private var availableHeight = 0
    private var peekHeight = 0
    /**
     * Last heights given by the view, or null when unknown. They are kept so
     * onPeekHeightAnimationEnd can reapply them with a new peek height.
     */
    private var topHeight: Int? = null
    private var bottomHeight: Int? = null
    private var timelineDelaySnippetHidden = false
    /**
     * Zero means no polling. It is set from each response, so a response without polling data
     * turns polling off.
     */
    private var pollingTimeMillis: Long = 0L
    /**
     * Guards unsubscribeFromUpdates, so unsubscribe2 is called only after a subscribe call and at
     * most once per subscription.
     */
    private var subscribed = false
    /**
     * True while the current response asks for polling. stopTimers clears it, and startPolling or
     * the next load sets it again.
     */
    private var isPolling = false

    /** Forwards the MQTT messages of the order's channels to the repository. */
    private val mqttListener = object : MqttSubscriber {
        // Messages carry the current tabId. After an order switch they are tagged with the new
        // order even before the next subscription replaces the old channels.
        override fun onMessageReceived(type: String, data: String) {
            // The repository parses the message. Results come back through the LiveData observed
            // in init, not through a return value.
            repository.processSocketMessage(type, data, tabId)
        }
    }

    private val validator = object : Validator {
        // A package counts as enabled only when the host says so. With no host, the answer is
        // false.
        override fun isValid(input: String?): Boolean = host?.isPackageEnabled(input) ?: false
    }

    /**
     * Every resource from the repository, including LOADING, goes through onPageResource.
     */
    private val responseObserver = Observer<Resource<CrystalResponseV2>> { onPageResource(it) }
    /**
     * Only an explicit true starts a background refresh. Null and false values are ignored.
     */
    private val orderStatusObserver = Observer<Boolean> { changed -> if (changed == true) fetchPage(false, null) }
    /**
     * Null payloads are dropped. Each payload gets a new HandleMqttTrackingMessageAction that runs
     * at once on the observer's thread.
     */
    private val trackingObserver = Observer<MqttCrystalTrackingMessagePayload> { payload ->
        if (payload != null) HandleMqttTrackingMessageAction(this, payload).run()
    }

    /** Positions and routes changed by a tracking update move the map's markers and the rider. */
    internal val mapPaddingLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int>>>()
    /**
     * A null pair, or one without map data, changes nothing. Otherwise the rider and markers take
     * the new map data, and the markers keep their current padding.
     */
    private val mapPaddingObserver = Observer<Pair<MapData?, ArrayList<Int>>> { pair ->
        val mapData = pair?.first ?: return@Observer
        riderLiveData.value = mapData
        mapMarkersLiveData.value = Pair(mapData, mapMarkersLiveData.value?.second)
    }

    /** A tracking update that changed the timeline's texts redraws the timeline. */
    private val timelineUpdateObserver = Observer<TimelineDataType1?> {
        // With no response loaded yet, or no order status timeline in it, nothing is redrawn.
        crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData?.let {
            // Rebuilt through buildList, so hidden sections, ticker indexes and blocker items from
            // the last response apply to the redraw as well.
            timelineItemsLiveData.value = buildList(it, RVType.CRYSTAL_TIMELINE_RV)
        }
    }

    /** A rider or restaurant snippet changed by a tracking update is redrawn in the sheet. */
    internal val goldSnippetLiveData: MutableLiveData<Resource2<UniversalRvData>>
        get() = itemUpdateLiveData
    /**
     * Actions pushed by the repository take the same path as user clicks, through onActionClicked
     * and handleActionClick. Null actions are dropped.
     */
    private val actionItemObserver = Observer<ActionItemData> { action -> if (action != null) onActionClicked(action) }
    /**
     * Only a resource that carries data reaches alertLiveData, the snackbar path used by
     * showAlert. Loading or failed alert resources without data are ignored.
     */
    private val alertObserver = Observer<Resource<AlertData>> { resource ->
        resource?.data?.let { alertLiveData.value = it }
    }

    /**
     * observeForever is used because a ViewModel has no lifecycle owner. Each observer added here
     * must be removed in onCleared, or the repository's LiveData keep this view model reachable
     * after the page is gone.
     */
    init {
        // If a repository LiveData already holds a value, observeForever delivers it right away,
        // so the observers can run during construction.
        repository.getTrackingResponse().observeForever(responseObserver)
        repository.getOrderStatus().observeForever(orderStatusObserver)
        repository.getTrackingPayload().observeForever(trackingObserver)
        repository.getActionItem().observeForever(actionItemObserver)
        repository.getAlert().observeForever(alertObserver)
        mapPaddingLiveData.observeForever(mapPaddingObserver)
        timelineLiveData.observeForever(timelineUpdateObserver)
    }

    /**
     * Removes every observer added in init, then cancels all handler work and drops the MQTT
     * subscription. Without this, a late poll or message could reload a page that no longer
     * exists.
     */
    override fun onCleared() {
        repository.getTrackingResponse().removeObserver(responseObserver)
        repository.getOrderStatus().removeObserver(orderStatusObserver)
        repository.getTrackingPayload().removeObserver(trackingObserver)
        repository.getActionItem().removeObserver(actionItemObserver)
        repository.getAlert().removeObserver(alertObserver)
        mapPaddingLiveData.removeObserver(mapPaddingObserver)
        timelineLiveData.removeObserver(timelineUpdateObserver)
        // Cancels pending polls before unsubscribing, so no new load can start and resubscribe
        // after this point.
        stopTimers()
        unsubscribeFromUpdates()
        super.onCleared()
    }

    // region loading
    override fun fetchCrystalData(showError: Boolean) {
        // The public entry point used by onViewReady, onRetry and the error overlay's retry
        // button.
        fetchPage(showError, null)
    }

    /**
     * showError marks a load the user waits for: the loader shows, and a failure replaces the page
     * with the error overlay. Background refreshes (polling, pushes) fail silently.
     */
    private var showErrorOnFailure = true

    /**
     * Cancels any pending poll first, so a manual load and a scheduled poll never both run. The
     * next poll is posted only when this load's response arrives. showErrorOnFailure is
     * overwritten on each call, so when loads overlap the last caller's flag decides how every
     * response is shown.
     */
    private fun fetchPage(showError: Boolean, data: RefreshCrystalPageData?) {
        handler.removeCallbacks(pollRunnable)
        showErrorOnFailure = showError
        isRefreshing = true
        if (showError) {
            // Only a load the user waits for turns the loader on. Background loads leave the
            // current page on screen.
            loaderLiveData.value = true
        }
        // The result is not returned here. It arrives later through getTrackingResponse, observed
        // in init, and is handled by onPageResource.
        repository.fetchTrackingPage(tabId, false, source, data, deeplinkParams, blockerData)
    }

    /**
     * LOADING changes nothing. SUCCESS and ERROR both end the refresh, hide the loader and
     * reschedule polling. A SUCCESS without data shows the overlay only for a waited load, and
     * unlike ERROR it leaves errorStateLiveData unchanged.
     */
    private fun onPageResource(resource: Resource<CrystalResponseV2>?) {
        if (resource == null) return
        when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                isRefreshing = false
                loaderLiveData.value = false
                val response = resource.data
                if (response != null) {
                    // A good response clears any earlier error overlay and error state, so a
                    // successful retry removes the error screen.
                    errorLiveData.value = null
                    errorStateLiveData.value = false
                    onPageLoaded(response)
                } else if (showErrorOnFailure) {
                    errorLiveData.value = buildErrorOverlay()
                }
                schedulePolling()
            }
            Resource.Status.ERROR -> {
                isRefreshing = false
                loaderLiveData.value = false
                // The overlay also appears when no page was ever loaded, because a toast over an
                // empty page would leave nothing to show. For example, a background poll that
                // fails before the first response still shows the overlay.
                if (showErrorOnFailure || crystalResponseLiveData.value == null) {
                    errorLiveData.value = buildErrorOverlay()
                    errorStateLiveData.value = true
                } else {
                    // A failed background refresh keeps the page and says so once.
                    toastVisibilityEvent.value = Resource2(true)
                }
                // Polling resumes after an error too, so the page keeps retrying at the polling
                // interval. With an interval of 0, nothing is posted.
                schedulePolling()
            }
        }
    }

    /**
     * ncvType is 1 when the network is connected and 0 otherwise. Its retry click starts a load
     * the user waits for, so the loader shows and a second failure shows the overlay again.
     */
    private fun buildErrorOverlay(): NitroOverlayData {
        val data = NitroOverlayData()
        data.overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        data.sizeType = 5
        data.ncvType = if (app.http.utils.NetworkUtils.isNetworkConnected()) 1 else 0
        data.ncvRefreshClickListener = View.OnClickListener { fetchCrystalData(true) }
        return data
    }

    /**
     * The order of steps matters. The tab id is updated first, so subscriptions and later loads
     * use the server's id. The response is stored before any list is built, because buildList
     * reads blockerItems from crystalResponseLiveData.
     */
    private fun onPageLoaded(response: CrystalResponseV2) {
        // An empty or missing tab id in the response keeps the current one.
        response.orderDetails?.tabId?.let { if (it.isNotEmpty()) tabId = it }
        crystalResponseLiveData.value = response

        val header = response.headerData
        headerLiveData.value = header
        toolbarLiveData.value = header
        // One header feeds three streams: the header, the toolbar and a one-off update event.
        headerUpdateEvent.value = Resource2(header)

        val timeline = response.timelineData
        timelineV2LiveData.value = timeline
        type6SnippetLiveData.value = timeline?.topTracker
        // A response without a timeline gives an empty list, which clears the old timeline items.
        // The sheet items below stay null instead when the response has none.
        timelineItemsLiveData.value = timeline?.orderStatusTimelineData?.let { buildList(it, RVType.CRYSTAL_TIMELINE_RV) } ?: emptyList()

        val items = response.items?.let { buildList(it, RVType.CRYSTAL_BOTTOMSHEET_RV) }
        snippetsLiveData.value = items
        bottomSheetLiveData.value = items
        // The same list instance goes to three streams that different views observe.
        rvItemsLiveData.value = items

        val mapData = response.mapData
        mapDataLiveData.value = mapData
        riderLiveData.value = mapData
        // Without map data, the directions button and gradient become null and their views are
        // cleared.
        bottomButtonLiveData.value = mapData?.directionsButton
        gradientLiveData.value = mapData?.bottomGradientData
        // The delivery background is shown only when there is no map, so at most one of the two is
        // set after a load.
        deliveryBgLiveData.value = if (mapData == null) response.deliveryBgData else null
        if (mapData != null) {
            // Keeps the padding already applied. Without map data, the markers keep their last
            // value.
            mapMarkersLiveData.value = Pair(mapData, mapMarkersLiveData.value?.second)
        }
        mapVisibilityLiveData.value = Resource2(mapData != null)

        pipLiveData.value = response.pipData
        blockerItemsLiveData.value = response.blockerItems

        // pollingTime is treated as seconds. For example, 20 becomes 20000 ms, while a missing
        // value or 0 gives 0 and turns polling off.
        pollingTimeMillis = (response.orderDetails?.pollingData?.pollingTime ?: 0L) * 1000L
        isPolling = pollingTimeMillis > 0
        // Runs on every load, so the channels follow the latest response and an order switch moves
        // the subscription.
        subscribeToUpdates(response)
    }

    /**
     * Every list the page shows goes through this one call. The shared state (installedApps,
     * hiddenSections, tickerIndexMap and the current expansion) is passed in, and blocker items
     * come from the last stored response.
     */
    private fun buildList(items: List<CrystalSnippetItemsData>, rvType: RVType): List<UniversalRvData> =
        mapper.buildSnippetList(
            items,
            installedApps,
            validator,
            hiddenSections,
            null,
            null,
            isExpanded,
            rvType,
            true,
            false,
            tickerIndexMap,
            crystalResponseLiveData.value?.blockerItems
        )

    /**
     * At most one poll is pending at a time: the old runnable is removed before a new one is built
     * with the current interval. For example, with a 20 s interval a poll fires 20000 ms after
     * each response. With an interval of 0, or while PiP is visible, nothing is posted.
     */
    private fun schedulePolling() {
        handler.removeCallbacks(pollRunnable)
        pollRunnable = PollTrackingRunnable(pollingTimeMillis, this)
        if (pollingTimeMillis > 0 && !isPipVisible) {
            handler.postDelayed(pollRunnable, pollingTimeMillis)
        }
    }

    /**
     * A response without a channel or channel names drops any existing subscription. Otherwise
     * there is one subscription per channel name, each with the channel's qos and time.
     */
    private fun subscribeToUpdates(response: CrystalResponseV2) {
        val channel = response.orderDetails?.mqttData?.subscriberChannel
        val names = channel?.name
        if (channel == null || names.isNullOrEmpty()) {
            unsubscribeFromUpdates()
            return
        }
        val subscriptions = ArrayList(names.map { MqttSubscription(it, channel.qos, channel.time) })
        val client = channel.client
        // A valid client uses subscribeDiff with its own username, password and keep-alive.
        // checkNotNull throws IllegalStateException if any of them is null. Without a valid
        // client, subscribe2 uses the client's default connection.
        if (channel.isClientValid() && client != null) {
            mqttClient.subscribeDiff(
                subscriptions,
                mqttListener,
                ConnectOptions2(checkNotNull(client.username), checkNotNull(client.password), checkNotNull(client.keepAliveInterval))
            )
        } else {
            mqttClient.subscribe2(subscriptions, mqttListener)
        }
        // Marks that unsubscribeFromUpdates now has something to remove.
        subscribed = true
    }

    /**
     * Mirrors getIsPollShown: true while the current response asks for polling.
     */
    fun isPollShown(): Boolean = isPolling

    /** A poll of the tracking page: a background load unless [showError]. */
    fun requestPollTrackingUpdate(showError: Boolean) {
        // showError true shows the loader and, on failure, the error overlay. False is a silent
        // background load.
        fetchPage(showError, null)
    }

    /**
     * Changes the item in place and emits nothing. The new text shows only when the list is next
     * bound or redrawn.
     */
    fun setTimelineItemText(item: TimelineItem?, text: String) {
        item?.text?.text = text
    }

    /**
     * Uses postValue, so it can be called from a background thread. Each call also emits a header
     * update event.
     */
    fun updateHeader(headerData: HeaderData) {
        headerLiveData.postValue(headerData)
        headerUpdateEvent.postValue(Resource2(headerData))
    }

    /**
     * Uses postValue, so it is callable off the main thread. A null response clears the PiP data.
     */
    fun updatePip(response: CrystalResponseV2?) {
        pipLiveData.postValue(response?.pipData)
    }
    // end region

    // region getters of CrystalFragmentV2VM
    override fun getCartId(): String = tabId

    /**
     * Returns the current order. This can change after an order switch, a refresh request carrying
     * a tab id, or a response with its own tab id.
     */
    override fun getTabId(): String = tabId

    override fun getCrystalResponseLD(): LiveData<CrystalResponseV2> = crystalResponseLiveData

    /**
     * Builds from the snippet's own data through buildItemsFromSnippet. A null snippet gives an
     * empty list.
     */
    override fun getSnippetItems(data: CrystalSnippetItemsData?): List<UniversalRvData> =
        buildItemsFromSnippet(data)

    override fun getTimelineData(): LiveData<TimelineDataV2?> = timelineV2LiveData
    override fun getOrderItemsData(): LiveData<List<UniversalRvData>?> = orderItemsLiveData
    override fun getSnackbarData(): LiveData<Resource2<ActionItemData?>> = snackbarLiveData
    override fun getBottomSheetData(): LiveData<List<UniversalRvData>?> = bottomSheetLiveData
    override fun getToolbarData(): LiveData<HeaderData?> = toolbarLiveData
    override fun getPipData(): LiveData<PIPData?> = pipLiveData
    override fun getLoaderState(): LiveData<Boolean?> = loaderLiveData
    override fun getMapData(): LiveData<MapData?> = mapDataLiveData
    override fun getBottomButtonData(): LiveData<ButtonData?> = bottomButtonLiveData
    override fun getRiderData(): LiveData<MapData?> = riderLiveData
    override fun getBannerData(): LiveData<ActionItemData?> = bannerLiveData
    override fun getPollingState(): LiveData<Boolean?> = pollingLiveData
    override fun getErrorState(): LiveData<Boolean?> = errorStateLiveData
    override fun getStatusBarData(): LiveData<List<UniversalRvData>?> = statusBarLiveData
    override fun getTopSectionData(): LiveData<CrystalSnippetDataType6?> = type6SnippetLiveData
    override fun getSnippetsData(): LiveData<List<UniversalRvData>?> = snippetsLiveData
    override fun getTimelineItems(): LiveData<List<UniversalRvData>?> = timelineItemsLiveData
    override fun getSwitcherData(): LiveData<List<UniversalRvData>?> = switcherLiveData
    override fun getTimelineDelaySnippetLD(): LiveData<UniversalRvData?> = timelineDelaySnippetLiveData
    override fun isTimelineDelaySnippetHidden(): Boolean = timelineDelaySnippetHidden
    override fun getAdapterAddRemoveEventFlow(): SharedFlow<AdapterEventData?> = adapterEventFlow

    override fun getBottomSheetVisibilityEvent(): LiveData<Resource2<Boolean>> = bottomSheetVisibilityEvent
    override fun getHeaderUpdateEvent(): LiveData<Resource2<HeaderData?>> = headerUpdateEvent
    override fun getOverlayStateEvent(): LiveData<Resource2<Boolean>> = overlayStateEvent
    override fun getOverlayVisibilityEvent(): LiveData<Resource2<Boolean>> = overlayVisibilityEvent
    override fun getTransparentRvEvent(): LiveData<Resource2<Boolean>> = transparentRvEvent
    override fun getToastVisibilityEvent(): LiveData<Resource2<Boolean>> = toastVisibilityEvent
    override fun getActionItemClickEvent(): LiveData<Resource2<ActionItemData>> = actionItemClickEvent
    override fun getHeaderAlphaEvent(): LiveData<Resource2<Float>> = headerAlphaEvent
    override fun getPaymentFailedEvent(): LiveData<Resource2<ActionItemData?>> = paymentFailedEvent
    override fun getOnboardingEvent(): LiveData<Resource2<ActionItemData?>> = onboardingEvent
    override fun getBottomSheetStateEvent(): LiveData<Resource2<Int>> = bottomSheetStateEvent
    override fun getSwitcherClickEvent(): LiveData<Resource2<HeaderData>> = switcherClickEvent
    override fun getExpiryEvent(): LiveData<Resource2<Boolean>> = expiryEvent
    override fun getSoundEvent(): LiveData<String?> = soundEvent
    override fun getVibrationEvent(): LiveData<Boolean?> = vibrationEvent
    override fun getInAppUpdateEvent(): LiveData<Boolean?> = inAppUpdateEvent

    // Update available, flexible update allowed, enabled in the SDK, and not shown in the last two hours
    override fun shouldShowUpdate(appUpdateInfo: AppUpdateInfo?): Boolean =
        appUpdateInfo != null && appUpdateInfo.updateAvailability() == 2 &&
            appUpdateInfo.isUpdateTypeAllowed(0) &&
            OrderSDK.getInstance().communicator.isInAppUpdateEnabled() &&
            System.currentTimeMillis() - PrefsHelper.getLong("in_app_shown_time", 0L) > 7200000L
    // end region

    // region commands of CrystalFragmentV2VM
    override fun isOrderSwitcherExpanded(): Boolean = isSwitcherExpanded

    /**
     * Opens or closes the list of the user's other active orders; the open list shows the
     * header's orders, the closed one nothing, and the page overlay follows the list.
     */
    override fun toggleOrderSwitcher() {
        // Each call flips the state. Calling it twice returns to where it started, including the
        // overlay.
        isSwitcherExpanded = !isSwitcherExpanded
        switcherLiveData.value = if (isSwitcherExpanded) {
            // The open list is taken from the header's switch order data. Entries that are not
            // UniversalRvData are dropped, and a missing header gives an empty list.
            headerLiveData.value?.switchOrderData?.activeOrders?.filterIsInstance<UniversalRvData>() ?: emptyList()
        } else {
            emptyList()
        }
        // The page observes this as its polling state. It follows the switcher only and does not
        // touch the poll timer.
        pollingLiveData.value = isSwitcherExpanded
        // The page dims behind the open switcher and clears when it closes, through
        // OverlayVisibilityHandler.
        overlayVisibilityEvent.value = Resource2(isSwitcherExpanded)
    }

    /**
     * The heights are stored even when no map is loaded. They are then reused by
     * onPeekHeightAnimationEnd.
     */
    override fun updateTopAndBottomHeights(topHeight: Int?, bottomHeight: Int?) {
        this.topHeight = topHeight
        this.bottomHeight = bottomHeight
        // Padding is (0, top, 0, bottom). A null top becomes 0 and a null bottom falls back to the
        // peek height. For example, top 200, bottom null and peek 320 give [0, 200, 0, 320].
        val padding = arrayListOf<Int?>(0, topHeight ?: 0, 0, bottomHeight ?: peekHeight)
        // Nothing is emitted without map data, so the markers get their padding with the next call
        // after a load.
        mapDataLiveData.value?.let { mapMarkersLiveData.value = Pair(it, padding) }
    }

    override fun setAvailableHeight(height: Int) {
        // Only stored. No code here reads it back.
        availableHeight = height
    }

    override fun onPeekHeightChanged(peekHeight: Int) {
        // Only stored. It takes effect at the next updateTopAndBottomHeights call, as in
        // onPeekHeightAnimationEnd.
        this.peekHeight = peekHeight
    }

    override fun onPeekHeightAnimationEnd() {
        // Reapplies the last known heights, so a null bottom now falls back to the new peek
        // height.
        updateTopAndBottomHeights(topHeight, bottomHeight)
    }

    /**
     * An expanded sheet (state 3) hides the header's transparency, any other state shows the map
     * through it.
     */
    override fun onBottomSheetStateUpdated() {
        // A missing host gives null, which counts as not expanded. This also changes isExpanded,
        // which the next buildList passes to the mapper.
        val state = host?.getBottomSheetState()
        isExpanded = state == 3
        headerAlphaEvent.value = Resource2(if (isExpanded) 1f else 0f)
    }

    override fun setExpanded(isExpanded: Boolean) {
        // Stored before the event is sent, so buildList and getIsExpanded agree with the state
        // that was asked for.
        this.isExpanded = isExpanded
        // Asks the sheet to move: 3 when expanded, 4 otherwise. closeBottomSheet sends 4 as well.
        bottomSheetStateEvent.value = Resource2(if (isExpanded) 3 else 4)
    }

    override fun setPipVisible(isVisible: Boolean) {
        // Polling pauses while PiP is visible. On hide, it restarts with a full interval rather
        // than picking up the remaining time.
        isPipVisible = isVisible
        if (isVisible) handler.removeCallbacks(pollRunnable) else schedulePolling()
    }

    override fun setPipState(state: CrystalActivityV2.PIPState) {
        pipState = state
        // Only VISIBLE counts as shown. Every other PiP state resumes polling.
        setPipVisible(state == CrystalActivityV2.PIPState.VISIBLE)
    }

    fun isPipVisible(): Boolean = isPipVisible

    override fun refreshOnEvent() {
        // A background load, so the page stays on screen and a failure shows only a toast.
        fetchPage(false, null)
    }

    override fun reloadOrderDetails() {
        // A load the user waits for, with the loader and an error overlay on failure.
        fetchPage(true, null)
    }

    override fun reloadPaymentDetails() {
        // A background load, like refreshOnEvent.
        fetchPage(false, null)
    }

    override fun stopTimers() {
        // Removes everything posted on this handler, not only the poll runnable. The next
        // successful load sets isPolling again through onPageLoaded.
        handler.removeCallbacksAndMessages(null)
        isPolling = false
    }

    override fun unsubscribeFromUpdates() {
        // Calling this again after an unsubscribe does nothing, because the subscribed flag is
        // already false.
        if (subscribed) {
            mqttClient.unsubscribe2(mqttListener)
            subscribed = false
        }
    }

    /**
     * True when the order status name contains "PAYMENT" in any letter case. Without a response or
     * a status, the answer is false.
     */
    override fun hasPendingPayment(): Boolean =
        crystalResponseLiveData.value?.orderDetails?.status?.name?.contains("PAYMENT", ignoreCase = true) == true

    /**
     * Always the same instance; setActionHandler fills it.
     */
    override fun getSubPageHandler(): DownloadInvoiceHelper = subPageHandler
    // end region

    // region CrystalPageView
    override fun getResId(): String = crystalResponseLiveData.value?.orderDetails?.resId?.toString() ?: ""
    /**
     * Counts the sheet snippets of the last build, or 0 before the first load.
     */
    override fun getSnippetCount(): Int = snippetsLiveData.value?.size ?: 0
    /**
     * Counts the header's active orders. This is not the switcher list and includes entries the
     * switcher filters out.
     */
    override fun getActiveItemCount(): Int = headerLiveData.value?.activeOrders?.size ?: 0
    override fun getIsExpanded(): Boolean = isExpanded
    override fun getScrollPosition(): Int = scrollPosition
    override fun getIsRefreshing(): Boolean = isRefreshing
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig? = null
    override fun getSelectedIndex(): Int? = selectedIndex

    override fun setIsRefreshing(isRefreshing: Boolean?) {
        // A null value counts as not refreshing.
        this.isRefreshing = isRefreshing ?: false
    }

    override fun setScrollPosition(position: Int) {
        // Only stored. resetState sets it back to 0.
        scrollPosition = position
    }

    override fun observeGradient(): MutableLiveData<GradientColorData?> = gradientLiveData
    override fun observeRvItems(): LiveData<List<UniversalRvData>?> = rvItemsLiveData
    override fun observePostOrderAction(): LiveData<DranoVikActionData?> = postOrderActionLiveData
    override fun observeLoadingState(): LiveData<Resource2<Boolean>?> = loadingStateLiveData
    override fun observeAlert(): LiveData<AlertData>? = alertLiveData
    override fun observeTitle(): LiveData<Resource2<String>?> = titleLiveData
    override fun observeFooterAction(): LiveData<ActionItemData?> = footerActionLiveData
    override fun observeDeepLink(): LiveData<Resource2<Bundle>> = deepLinkLiveData
    override fun observeBottomAction(): LiveData<ActionItemData?> = bottomActionLiveData
    override fun observeAdapterEvents(): SharedFlow<AdapterEventData?> = adapterEventFlow
    override fun observeNavigation(): LiveData<Resource2<Boolean>> = navigationLiveData
    override fun observeDeliveryAction(): LiveData<Resource2<DeliveryInstructionAction>> = deliveryActionLiveData
    override fun observeClipboard(): LiveData<Resource2<CopyToClipboardData>> = clipboardLiveData
    override fun observeCartLocked(): LiveData<Boolean?> = cartLockedLiveData
    override fun observeLocationChange(): LiveData<ChangeAppLocationData?> = locationChangeLiveData
    override fun observeInstructions(): LiveData<Resource2<InstructionsDataWrapper>> = instructionsLiveData
    override fun observeAlertDialog(): LiveData<Resource2<AlertData>> = alertDialogLiveData
    override fun observeAlertAction(): LiveData<Resource2<AlertActionData>> = alertActionLiveData
    override fun observeRefreshTrigger(): LiveData<Void?> = refreshTriggerLiveData
    override fun observeScrollFraction(): MutableLiveData<Float> = scrollFractionLiveData
    override fun observeVisibility(): MutableLiveData<Boolean> = visibilityLiveData
    override fun observeItemUpdate(): LiveData<Resource2<UniversalRvData>> = itemUpdateLiveData
    override fun observeBlockerItems(): LiveData<List<BlockerItemData>?> = blockerItemsLiveData
    override fun getShowErrorToastLiveData(): LiveData<Resource2<Boolean>> = toastVisibilityEvent

    /**
     * A refresh request carrying its own tab id switches the page to that order. shouldRefreshPage
     * false refreshes in the background.
     */
    override fun applyPageRefresh(shouldRefreshPage: Boolean, refreshData: RefreshCrystalPageData?) {
        // A non-empty tab id in the request switches the page to that order before the load. An
        // empty or missing one keeps the current order.
        refreshData?.tabId?.takeIf { it.isNotEmpty() }?.let { tabId = it }
        // The request data goes with the load, and shouldRefreshPage decides whether the loader
        // and error overlay show.
        fetchPage(shouldRefreshPage, refreshData)
    }

    override fun onSnippetAction(type: Int, json: String?) {
        // The type argument is not used. A null json is sent as an empty string.
        repository.fetchTrackingData(json ?: "", "")
    }

    override fun onItemsSelected(id: Int, type: String?, currentSelection: List<Int?>) {
        // Keeps only the first selected index. An empty selection gives null.
        selectedIndex = currentSelection.firstOrNull()
    }

    override fun updateInstructions(placeholder: String?, data: List<InstructionData>?) {
        // Empty or null instruction lists are not sent. A sent list goes out for the current tab
        // id.
        if (!data.isNullOrEmpty()) repository.sendInstructions(tabId, data)
    }

    override fun trackEvent(json: String?) {
    }

    override fun refreshOrderStatus() {
        // A background load.
        fetchPage(false, null)
    }

    override fun syncPageState() {
        // Replays the last response through onPageLoaded. That rebuilds every stream, resubscribes
        // MQTT and recomputes polling, but does not schedule a poll. Without a response, nothing
        // happens.
        crystalResponseLiveData.value?.let { onPageLoaded(it) }
    }

    override fun buildItemsFromSnippet(parentData: CrystalSnippetItemsData?): List<UniversalRvData> {
        // A null parent gives an empty list without calling the mapper.
        if (parentData == null) return emptyList()
        // Blocker items come from the last stored response, matching what buildList passes.
        return mapper.buildSnippetItems(parentData, crystalResponseLiveData.value?.blockerItems)
    }

    /**
     * Every click is handed to the page fragment, which runs it through the snippet interaction
     * provider.
     */
    override fun handleActionClick(action: ActionItemData, data: UniversalRvData?, rvType: RVType?): Boolean {
        // Known action types are handled here and turned into page streams. Any other type goes to
        // actionItemClickEvent for the fragment. The data and rvType arguments are not used.
        when (action.actionType) {
            // The rider's tip sheet opens over the page with this order and the picked amount.
            "open_tip_cart" -> openTipCart(action.actionData as? OpenTipCartAction)
            // Rating the rider is a sheet of the page itself.
            "open_rider_rating_bottomsheet" -> bottomActionLiveData.value = action
            // Delivery instructions open for this order (its address when the action names none).
            "delivery_instruction" -> {
                // Fields the action leaves out fall back to this order: the crystal address id,
                // the current tab id and the CRYSTAL source. The post-back parameters are passed
                // only when the action has them.
                val instruction = action.actionData as? DeliveryInstructionAction
                deliveryActionLiveData.value = Resource2(
                    DeliveryInstructionAction(
                        instruction?.addressId ?: getCrystalAddressId()?.toString(),
                        instruction?.tabId ?: tabId,
                        instruction?.source ?: DeliveryInstructionDataSource.CRYSTAL,
                        instruction?.deliveryInstructionPostBackParams
                    )
                )
            }
            // The order goes to someone else: the contact picker opens for this order.
            "order_for_someone_else" -> {
                val bundle = Bundle()
                bundle.putString("tab_id", tabId)
                bundle.putString("source", OrderForSomeOneActivity.Source.O2_CRYSTAL.toString())
                // Without a loaded response, the restaurant id is sent as 0 and the post-back
                // parameters as null.
                bundle.putInt("res_id", crystalResponseLiveData.value?.orderDetails?.resId ?: 0)
                bundle.putString("postback_params", crystalResponseLiveData.value?.orderDetails?.postbackParams)
                // Sent on the navigation bundle stream, not the deep link stream, so a different
                // observer opens it.
                navigationBundleLiveData.value = Resource2(bundle)
            }
            // Paying for the order (again) with a method of the user's choice: the page opens the
            // post-order payment.
            "next_page_data_select_payment_method" -> paymentFailedEvent.value = Resource2(action)
            // Adding items to the placed order: the page opens the post-order cart.
            "open_post_order_cart" -> postOrderActionLiveData.value = action.actionData as? DranoVikActionData
            else -> actionItemClickEvent.value = Resource2(action)
        }
        // Reports every action as handled, including ones only forwarded to the fragment.
        return true
    }

    /**
     * Without an action, the tip defaults to 0.0 and defaultTipFlag to false. The order's
     * restaurant id and status are taken from the last response.
     */
    private fun openTipCart(action: OpenTipCartAction?) {
        val bundle = Bundle()
        val details = crystalResponseLiveData.value?.orderDetails
        bundle.putSerializable(
            "extra_data",
            TipsCartInitModel(tabId, action?.amount ?: 0.0, details?.resId, details?.status?.toString(), action?.defaultTipFlag ?: false, deeplinkParams, action?.isCustomTip)
        )
        // Sent on the deep link stream under the key "extra_data", which openExternalUrl also uses
        // with a "url" key.
        deepLinkLiveData.value = Resource2(bundle)
    }

    override fun updateCarousalGalleryCurrentItemId(adapterId: String?, selectActive: Boolean?) {
    }

    override fun submitDishRating(data: DishRatingSnippetData?) {
    }

    override fun updateProgress(item: UniversalRvData?, progress: Float) {
        // The progress value is not sent. The item itself is re-emitted so its view can rebind,
        // and a null item sends nothing.
        if (item != null) itemUpdateLiveData.value = Resource2(item)
    }

    override fun showAlert(message: AlertData?, showSnackbar: Boolean) {
        if (message == null) return
        // A snackbar alert goes to alertLiveData, the same stream the repository's alerts feed.
        // Other alerts open as a dialog event.
        if (showSnackbar) alertLiveData.value = message else alertDialogLiveData.value = Resource2(message)
    }
    // end region

    // region CrystalMapView2
    override fun observeDeliveryBackground(): LiveData<DeliveryBgData?> = deliveryBgLiveData
    override fun observeMapMarkers(): LiveData<Pair<MapData, ArrayList<Int?>?>?> = mapMarkersLiveData
    override fun observeMapData(): LiveData<MapData?> = mapDataLiveData
    override fun observeMapVisibility(): LiveData<Resource2<Boolean>> = mapVisibilityLiveData
    override fun observeMapLoading(): LiveData<Resource2<Boolean>> = mapLoadingLiveData
    override fun observeMapReady(): LiveData<Boolean?>? = mapReadyLiveData
    override fun observeMapAction(): LiveData<Resource2<MapActionData>>? = mapActionLiveData
    override fun observeMapError(): LiveData<Resource2<Boolean>>? = mapErrorLiveData

    override fun onActionClicked(action: ActionItemData?) {
        // Map and repository actions reach handleActionClick with no data or rvType. Null actions
        // are dropped.
        if (action != null) handleActionClick(action, null, null)
    }

    override fun openExternalUrl(url: String?, trackingData: String?) {
        // Empty or null urls are dropped. trackingData is not passed on.
        if (url.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putString("url", url)
        deepLinkLiveData.value = Resource2(bundle)
    }

    override fun refreshMap() {
        // Setting the same value again still notifies observers, so the map redraws from unchanged
        // data.
        mapDataLiveData.value = mapDataLiveData.value
    }

    override fun setMapInteractive(interactive: Boolean) {
        // Written to the stream the map reads as "ready".
        mapReadyLiveData.value = interactive
    }
    // end region

    // region CrystalPageController
    private val canCancelLiveData = MutableLiveData<Boolean?>()
    private val resultBundleLiveData = MutableLiveData<Resource2<Bundle>>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    private val orderDetailsLiveData = MutableLiveData<Resource2<OrderDetails>>()
    private val titlePairLiveData = MutableLiveData<Pair<TextData, TextData>?>()
    private val subHeaderLiveData = MutableLiveData<HeaderData?>()
    private val imageLiveData = MutableLiveData<ImageData?>()
    private val topActionLiveData = MutableLiveData<Resource2<ActionItemData>>()
    private val itemsLiveData = MutableLiveData<List<UniversalRvData?>?>()
    private val actionResponseLiveData = MutableLiveData<CrystalActionResponse?>()
    private val toggleLiveData = MutableLiveData<Resource2<Boolean>>()
    private val feedbackInitLiveData = MutableLiveData<Resource2<FeedbackInitModel>>()
    private val navigationBundleLiveData = MutableLiveData<Resource2<Bundle>?>()
    private val animationLiveData = MutableLiveData<Resource2<AnimationData?>>()
    private val messageLiveData = MutableLiveData<Resource2<String>>()
    private val offlineLiveData = MutableLiveData<Boolean?>()
    private val expandedLiveData = MutableLiveData<Boolean>()
    private val successLiveData = MutableLiveData<Resource2<Boolean>>()
    private val loaderVisibleLiveData = MutableLiveData<Boolean>()
    private val errorEventLiveData = MutableLiveData<Resource2<Boolean>>()
    internal val locationLiveData = MutableLiveData<Resource2<ZLatLng>>()
    private val rvItemLiveData = MutableLiveData<UniversalRvData?>()
    private val booleanStateLiveData = MutableLiveData<Boolean?>()
    private val booleanEventLiveData = MutableLiveData<Resource2<Boolean>>()
    /**
     * Internal, so other classes of the module can add entries. clearPoll empties it, and
     * getPollTrackingData returns this same list rather than a copy.
     */
    internal val pollTrackingList = ArrayList<PollDataTrackingDTO?>()
    /**
     * Cached gold timer start for goldTimerTabId. A value of 0 means not read yet.
     */
    private var goldTimerStartTime = 0L
    private var goldTimerTabId: String? = null

    override fun onViewReady() {
        // The first load is one the user waits for, so it shows the loader and an error overlay on
        // failure.
        fetchCrystalData(true)
    }

    override fun refreshPage() {
        // A background load, used after delivery instructions change.
        fetchPage(false, null)
    }

    /**
     * Null before the first load. delivery_instruction then sends a null address id unless its
     * action names one.
     */
    override fun getCrystalAddressId(): Int? = crystalResponseLiveData.value?.orderDetails?.crystalAddressId

    override fun onDeliveryInstructionsResult(alertData: AlertData, refreshCrystal: Boolean) {
        // Always shown as a dialog, never as a snackbar. The page refreshes afterwards only when
        // asked.
        showAlert(alertData, false)
        if (refreshCrystal) refreshPage()
    }

    override fun onPageLoaded() {
        // Hides the loader only. It is separate from the private onPageLoaded(response), which
        // fans out the data.
        loaderLiveData.value = false
    }

    override fun reloadPage() {
        // A load the user waits for.
        fetchPage(true, null)
    }

    /** Forgets the page's local state (expansion, switcher, scroll) before the next load. */
    override fun resetState() {
        isExpanded = false
        isSwitcherExpanded = false
        scrollPosition = 0
        selectedIndex = null
        // Cleared here so snippet visibility and ticker positions from the previous order are not
        // applied to the next one.
        hiddenSections.clear()
        tickerIndexMap.clear()
    }

    override fun setProgress(progress: Int) {
        // Loading while progress is 0..99. For example, 42 gives true, while 100 or -1 gives
        // false.
        loadingStateLiveData.value = Resource2(progress in 0..99)
    }

    override fun showShimmer() {
        loaderLiveData.value = true
    }

    override fun hideShimmer() {
        loaderLiveData.value = false
    }

    override fun selectTab(index: Int) {
        // Same field as onItemsSelected and getSelectedIndex. resetState clears it.
        selectedIndex = index
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Same field as setIsRefreshing; the next response sets it back to false.
        isRefreshing = refreshing
    }

    override fun startPolling() {
        schedulePolling()
        // Set after scheduling. An interval of 0 posts nothing and leaves isPolling false.
        isPolling = pollingTimeMillis > 0
    }

    override fun dismissDialog() {
        // Sends null, so observers of the dialog stream must handle a null value as dismissal.
        alertDialogLiveData.value = null
    }

    override fun onRetry() {
        // A retry is a load the user waits for.
        fetchCrystalData(true)
    }

    override fun showCancelDialog() {
        canCancelLiveData.value = true
    }

    override fun setActionHandler(handler: DownloadInvoiceHelper) {
        // Copies the two fields into the shared instance, so code already holding
        // getSubPageHandler sees the new values.
        subPageHandler.downloadInvoiceActionItemData = handler.downloadInvoiceActionItemData
        subPageHandler.apiCallActionListener = handler.apiCallActionListener
    }

    /** Picking another of the user's active orders loads that order's page. */
    override fun onActiveOrderUpdated(data: ActiveOrder) {
        // An empty tab id, or the order already shown, changes nothing.
        val newTabId = data.orderDetails?.tabId
        if (!newTabId.isNullOrEmpty() && newTabId != tabId) {
            tabId = newTabId
            // Closes an open switcher first. This empties its list and starts fading the overlay,
            // so the old order's list does not stay over the new page.
            if (isSwitcherExpanded) toggleOrderSwitcher()
            resetState()
            // The tab id is set and the state reset before the load, so the new order's lists are
            // built from clean state and the loader shows.
            fetchPage(true, null)
        }
    }

    override fun closeBottomSheet() {
        // Same collapse request as setExpanded(false), but isExpanded is not changed here.
        bottomSheetStateEvent.value = Resource2(4)
    }

    /**
     * Always false.
     */
    override fun handlePermission(type: FeedbackService): Boolean = false

    /**
     * The last header from a load or from updateHeader. It is null before the first load.
     */
    override fun getHeaderData(): HeaderData? = headerLiveData.value

    override fun updateGoldState(snippetId: String, state: GoldSnippetType1State) {
    }

    /**
     * The start of this order's gold plan timer in epoch milliseconds, saved the first time the
     * timer is asked for and kept per order.
     */
    override fun getRemainingTime(goldPlanTimer: CrystalGoldPlanTimer?): Long {
        // Reloads when nothing is cached yet or the order has changed. For example, order A caches
        // its own start, switching to B reads B's key, and switching back to A reads A's saved
        // time again.
        if (goldTimerStartTime == 0L || goldTimerTabId != tabId) {
            goldTimerTabId = tabId
            val key = "GoldPlanTimerStartTimestamp-$tabId"
            // The first request for an order stores the current time. Later calls, even after a
            // restart, read the same stored value, so the start stays fixed.
            if (!PrefsHelper.hasKey(key)) PrefsHelper.putLong(key, System.currentTimeMillis())
            goldTimerStartTime = PrefsHelper.getLong(key, System.currentTimeMillis())
        }
        // Returns the stored start timestamp itself, not a duration.
        return goldTimerStartTime
    }

    override fun updateBadge(cartCount: Int?, dineoutCount: Int?) {
    }

    /**
     * Same stream as getPipData.
     */
    override fun observePipData(): LiveData<PIPData?> = pipLiveData

    override fun updatePipState(state: CrystalActivityV2.PIPState) {
        // Same as setPipState, so polling pauses or resumes with the PiP state.
        setPipState(state)
    }

    /**
     * Same flag as isPipVisible().
     */
    override fun getIsPipVisible(): Boolean = isPipVisible

    override fun observeCanCancel(): LiveData<Boolean?> = canCancelLiveData
    override fun observeResultBundle(): LiveData<Resource2<Bundle>> = resultBundleLiveData

    /**
     * The live list, not a copy, so later clearPoll calls also empty what callers hold.
     */
    override fun getPollTrackingData(): List<PollDataTrackingDTO?>? = pollTrackingList

    override fun clearPoll() {
        // Cancels the pending poll and empties the tracking list. isPolling is left unchanged, and
        // the next response schedules polling again.
        handler.removeCallbacks(pollRunnable)
        pollTrackingList.clear()
    }

    /**
     * Same flag as isPollShown.
     */
    override fun getIsPollShown(): Boolean = isPolling

    /**
     * True only when the current response gives a polling interval and polling has not been
     * stopped by stopTimers.
     */
    override fun getIsTimerRunning(): Boolean = pollingTimeMillis > 0 && isPolling

    override fun observeOverlay(): LiveData<NitroOverlayData?> = overlayLiveData
    /**
     * The error overlay set by onPageResource. It is null after a successful load.
     */
    override fun observeErrorOverlay(): LiveData<NitroOverlayData?> = errorLiveData
    override fun observeType6Snippet(): LiveData<CrystalSnippetDataType6?> = type6SnippetLiveData
    override fun observeResponse(): LiveData<CrystalResponseV2> = crystalResponseLiveData

    override fun scrollToSnippet(position: Int) {
        // Only stored, like setScrollPosition. No scroll happens here.
        scrollPosition = position
    }

    override fun observeOrderDetails(): LiveData<Resource2<OrderDetails>> = orderDetailsLiveData
    override fun observeTitlePair(): LiveData<Pair<TextData, TextData>?> = titlePairLiveData
    /**
     * Same stream as getBottomButtonData: the map's directions button.
     */
    override fun observeButton(): LiveData<ButtonData?> = bottomButtonLiveData
    /**
     * Returns headerLiveData, not headerUpdateEvent, so observers get the latest header again on
     * resubscription.
     */
    override fun observeHeaderUpdate(): LiveData<HeaderData?> = headerLiveData
    override fun observeSubHeader(): LiveData<HeaderData?> = subHeaderLiveData
    override fun observeImage(): LiveData<ImageData?> = imageLiveData
    override fun observeTopAction(): LiveData<Resource2<ActionItemData>> = topActionLiveData
    override fun observeItems(): LiveData<List<UniversalRvData?>?> = itemsLiveData
    override fun observeSnackbar(): LiveData<Resource2<ActionItemData?>>? = snackbarLiveData
    override fun observeActionResponse(): LiveData<CrystalActionResponse?> = actionResponseLiveData
    override fun observeToggle(): LiveData<Resource2<Boolean>> = toggleLiveData
    override fun observeFeedbackInit(): LiveData<Resource2<FeedbackInitModel>> = feedbackInitLiveData
    override fun observeNavigationBundle(): LiveData<Resource2<Bundle>?> = navigationBundleLiveData
    override fun observeAnimation(): LiveData<Resource2<AnimationData?>> = animationLiveData
    override fun observeMessage(): LiveData<Resource2<String>> = messageLiveData
    /**
     * Same stream as getLoaderState.
     */
    override fun observeIsLoading(): LiveData<Boolean?> = loaderLiveData
    override fun observeIsOffline(): LiveData<Boolean?> = offlineLiveData
    override fun observeIsExpanded(): LiveData<Boolean> = expandedLiveData
    override fun observeSuccess(): LiveData<Resource2<Boolean>> = successLiveData
    override fun observeLoaderVisible(): LiveData<Boolean> = loaderVisibleLiveData
    override fun observeErrorEvent(): LiveData<Resource2<Boolean>> = errorEventLiveData
    /**
     * The timeline stream that also triggers the timeline redraw observed in init.
     */
    override fun observeTimeline(): LiveData<TimelineDataType1?> = timelineLiveData
    override fun observeLocation(): LiveData<Resource2<ZLatLng>> = locationLiveData
    override fun observeRvItem(): LiveData<UniversalRvData?> = rvItemLiveData
    override fun observeBooleanState(): LiveData<Boolean?> = booleanStateLiveData
    override fun observeBooleanEvent(): LiveData<Resource2<Boolean>> = booleanEventLiveData
    // end region
}
