/*
 * Runs one auto-suggestion search page, either standalone or as a tab inside a parent fragment
 * that implements AutoSuggestViewContract and owns the search bar. onAttach picks up that
 * contract, onCreate builds the AutoSuggestViewModel and reads the arguments, and onViewInflated
 * wires the adapter, the recycler view and the LiveData observers, then either fills the search
 * bar or loads the blank state. Text from the search bar flows through isValidQuery into
 * currentQuery and triggerFetch. A fetch requested while the tab is hidden is parked in
 * pendingFetch and replayed by setUserVisibleHint. Analytics go out as map events for the two
 * order-history sources and as JSON autosuggestion logs for every other source.
 */
package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity.Companion.TrackingInitModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.commons.helpers.Strings
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics2.DataObserverAdapter
import app.actions.api.AnalyticsHelper
import app.actions.api.ApiCallActions
import app.actions.api.PageEventKey
import app.actions.api.RemoveItemEventKey
import app.actions.api.isSearchable
import app.extensions.handleAction
import app.ui.utils.safeGet
import app.http.utils.NetworkUtils
import app.events.Event
import app.events.EventBus
import app.home.bookmark.SnippetRendererFactory
import app.resources3.KeyboardPaddingHelper
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.search.autosuggest.AutoSuggestActionListener
import app.search.autosuggest.AutoSuggestPaginator
import app.search.autosuggest.AutoSuggestViewContract
import app.search.autosuggest.mapping.AutoSuggestDataMapper
import app.search.autosuggest.tracking.AutoSuggestTracker
import app.search.data.SearchDataSourceImpl
import app.search.listeners.AutoSuggestListener
import app.search.listeners.AutoSuggestionGridItemProvider
import app.search.listeners.AutoSuggestionPaginationCheck
import app.search.listeners.BlankStateRunnable
import app.search.listeners.FloatingPillObserver
import app.search.listeners.KeyboardHideTouchListener
import app.search.listeners.LoadingStateObserver
import app.search.listeners.PillObserver
import app.search.listeners.MellaVioObserver
import app.search.renderers.AutoSuggestViewModelRenderer
import app.search.renderers.AutoSuggestViewModelRendererWithDefaults
import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsEventFactory
import com.zomato.ui.android.nocontent.NoContentViewData
import app.ui.rv.SpacingDecoration
import app.utils.ActivityUtils
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector
import unnamed.IndexedObserver

import java.util.Locale

import org.json.JSONObject

/**
 * Acts as the listener for the search bar, the view model, the floating pill and snippet actions.
 * Every reference to the view model, adapter and contract is nullable, so calls made before setup
 * or after detachment quietly do nothing.
 */
class AutoSuggestionV14Fragment :
    LazyStubFragment(),
    AutoSuggestListener,
    AutoSuggestViewModel.AutoSuggestInteraction,
    FloatingPillView.Interaction,
    AutoSuggestActionListener {
    /**
     * Assigned in onViewInflated. It stays null until then, so the overlay helpers below do
     * nothing if called earlier.
     */
    private var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var floatingPill: FloatingPillView? = null
    var viewModel: AutoSuggestViewModel? = null
    var adapter: UniversalAdapter? = null
    var viewContract: AutoSuggestViewContract? = null
    private var searchId: String? = null
    private var trackingInitModel: TrackingInitModel? = null
    private var tabId: String? = null
    /**
     * Set when a fetch is requested while the page is not visible. It is cleared when a fetch
     * actually runs, when the search is cleared in onSuggestionSelected, or when
     * setUserVisibleHint replays it.
     */
    private var pendingFetch = false
    /**
     * This is read from the current view on each access, so it must be read only while the view
     * exists. A recreated view's adapter is picked up automatically.
     */
    val stickyAdapter: UniversalAdapter?
        get() = requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).adapter

    /**
     * The last query accepted by onErrorShown. triggerFetch, the event-bus refetch and the
     * no-content retry all re-request this value rather than reading the search bar again.
     */
    private var currentQuery: String = ""

    /**
     * The default comes from resources. onCreate replaces it when the arguments carry
     * KEY_SEARCH_BAR_PLACEHOLDER.
     */
    private var placeholder: String = ResourceUtils.getString(R.string.start_typing)

    /**
     * True until the first typed character of a search session has been tracked. It is reset only
     * by onSuggestionSelected, so each session logs at most one start event.
     */
    private var searchStartPending = true

    /**
     * Null until onViewInflated reads TAB_ID from the arguments.
     */
    override fun getTabId(): String? {
        return tabId
    }

    /** Only a page shown as a tab passes its blank state's tab strip up to the tab host. */
    val mellaVioEnabled: Boolean
        get() = tabId != null

    /**
     * Logs a "search" autosuggestion event for the submitted keyword.
     */
    override fun onQuerySubmitted(p: String?) {
        val source = viewModel?.getTriggerSource()
        val searchID = searchId
        val parentPageType = trackingInitModel?.pageType
        val additionalTrackingData = additionalTrackingParams
        val trackingData = trackingData
        when (source) {
            // Order-history sources log nothing for a submit and return here.
            AutoSuggestionPageSource.O2_HISTORY_TAB, AutoSuggestionPageSource.O2_HISTORY -> return
            else -> { }
        }
        val json = JSONObject()
        AutoSuggestTracker.addCommonFields(json)
        // search_id and keyword are written only when they are present, so the event may carry
        // neither.
        if (searchID != null) {
            json.put("search_id", searchID)
        }
        if (p != null) {
            json.put("keyword", p)
        }
        json.put("action", "search")
        // No trip id is passed here, unlike the begin_search event in onTextChanged, which passes
        // the tracking model's search ID.
        val appMetadata = AutoSuggestTracker.buildAdditionalParams(null, additionalTrackingData)
        if (appMetadata != null) {
            json.put("app_metadata", appMetadata)
        }
        AutoSuggestTracker.attachTrackingData(json, trackingData)
        AnalyticsTracker.logEvent("zautosuggestion_events_log", json)
    }

    /**
     * Records the recent search in the view model before opening the deeplink, then fires the
     * attached action requests. Nothing happens at all when the fragment has no context.
     */
    override fun onRecentSearch(
        deeplink: String,
        recentItem: AutoSuggestData.RecentSearchData?,
        actions: List<ActionItemData>?,
        deeplinkParams: String?
    ) {
        context?.let {
            viewModel?.addRecentSearch(deeplink, recentItem, deeplinkParams)
            val bundle = Bundle()
            // Tags the navigation bundle so the opened page can see that the click came from auto
            // suggestion, along with the optional deeplink params.
            bundle.putString("key_interaction_source", "key_interaction_source_auto_suggestion")
            bundle.putString("key_interaction_deeplink_params", deeplinkParams)
            ActivityUtils.openDeeplink(it, deeplink, bundle)
            ApiCallActions.postActionRequests(actions)
        }
    }

    override fun onPillActionItem(actionItemData: ActionItemData) {
        activity?.let {
            // A finishing or destroyed activity is treated as absent, so no keyboard call or
            // action runs against it.
            val safeActivity: Activity? = when (it.isFinishing || it.isDestroyed) {
                true -> null
                else -> it
            }
            safeActivity?.let { activity ->
                KeyboardPaddingHelper.hideKeyboard(activity)
                handleAction(activity, actionItemData)
            }
        }
    }

    /**
     * Delegates to the parent's search bar. It does nothing when no contract is attached.
     */
    override fun refreshFilters() {
        viewContract?.getSearchBar()?.refreshSearch()
    }

    override fun isMap(): Boolean {
        // Defaults to false when no tracking model came in the arguments.
        return trackingInitModel?.isMap ?: false
    }

    /**
     * Extra tracking params come from the first right icon of the piggyback data, and only when
     * its click action data is an OpenSearchClickActionData. Any other shape gives null.
     */
    private val additionalTrackingParams: String?
        get() {
            val piggybackData = piggybackData
            val piggybackAction: ActionItemData? = piggybackData?.rightIcons?.safeGet(0)?.clickAction
            val actionData = piggybackAction?.actionData as? OpenSearchClickActionData
            return actionData?.additionalTrackingParams
        }

    /**
     * The view model's data for the current tab wins. The TAB_TRACKING_DATA argument is used only
     * when the view model has none, and the result is its event metadata list or null.
     */
    private val trackingData: List<TrackingData>?
        get() {
            var data = viewModel?.getTrackingDataForSelectedTab(tabId)
            if (data == null) {
                data = arguments?.get("TAB_TRACKING_DATA") as? TrackingProvider
            }
            return data?.appsEventMetaDataList
        }

    private val piggybackData: AutoSuggestionStateProviderData?
        get() = arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") as? AutoSuggestionStateProviderData

    /**
     * Any event on PageEventKey re-requests currentQuery. It goes through triggerFetch, so a
     * hidden tab only marks the fetch as pending.
     */
    private val fetchObserver = Observer<Event> {
        triggerFetch()
    }

    /**
     * The payload is expected to be a Pair of the title item to remove and an optional tab id. Any
     * other payload leaves both null, and nothing happens.
     */
    private val removeItemObserver = Observer<Event> {
        val payload = it.data
        var titleData: TitleRvData? = null
        var payloadTabId: String? = null
        if (payload is Pair<*, *>) {
            titleData = payload.first as TitleRvData?
            payloadTabId = payload.second as String?
        }
        // A non-empty tab id that differs from this page's tab, ignoring case, means the event
        // belongs to another tab. An empty or null tab id applies to every page.
        if (!payloadTabId.isNullOrEmpty() && !payloadTabId.equals(tabId, ignoreCase = true)) {
            return@Observer
        }
        val item = titleData
        if (item != null) {
            // Matches adapter items by title text equality. The first TitleRvData whose text
            // equals the payload's text is chosen, and -1 means no match.
            val index = adapter?.items?.indexOfFirst { listItem ->
                (listItem as? TitleRvData)?.titleData?.text?.let { text ->
                    text == item.titleData?.text
                } ?: false
            } ?: -1
            if (index != -1) {
                adapter?.removeItem(index)
            }
            if (index != -1) {
                adapter?.removeItem(index)
            }
            // The view model drops the item from its blank-state data even when no adapter row
            // matched, so a later blank-state reload stays consistent.
            viewModel?.removeItemFromBlankState(item)
        }
    }

    companion object {
        /**
         * Fraction of the screen width given to the floating pill. For example, a 1080 px wide
         * screen gives a width of 864 px.
         */
        const val SCREEN_WIDTH_RATIO = 0.8f

        /** A suggestion page whose arguments are [bundle]. */
        @JvmStatic
        fun newInstance(bundle: Bundle): AutoSuggestionV14Fragment =
            AutoSuggestionV14Fragment().apply { arguments = bundle }

        /**
         * Configures the overlay item only if the overlay exists, then makes it visible. Before
         * onViewInflated both steps are skipped.
         */
        @JvmStatic
        fun showLoadingOverlay(fragment: AutoSuggestionV14Fragment) {
            fragment.nitroOverlay?.let {
                val overlayData = NitroOverlayData().apply {
                    overlayType = 2
                    progressBarType = 0
                    sizeType = 1
                }
                it.setItem(overlayData)
            }
            fragment.nitroOverlay?.visibility = View.VISIBLE
        }

        /**
         * Hides the overlay and resets its overlay type, so the next show must set its item again.
         */
        @JvmStatic
        fun hideOverlay(fragment: AutoSuggestionV14Fragment) {
            fragment.nitroOverlay?.visibility = View.GONE
            fragment.nitroOverlay?.setOverlayType(0)
        }
    }

    /**
     * Despite the name, this runs the clear flow. It tracks a clear, resets the query, cancels the
     * in-flight request and restores the blank state. An empty or null text returns before any of
     * this.
     */
    override fun onSuggestionSelected(suggestedText: String?) {
        if (suggestedText.isNullOrEmpty()) {
            return
        }
        // Re-arms the start tracking, so the next first character typed begins a new search
        // session with a fresh search id.
        searchStartPending = true
        val source = viewModel?.getTriggerSource()
        val searchID = searchId
        val parentPageType = trackingInitModel?.pageType
        val additionalTrackingData = additionalTrackingParams
        val trackingData = trackingData
        when (source) {
            // Inside this branch the source is never O2_HISTORY, so var1 is always
            // "order_history_tab". The O2_HISTORY branch below always sends "your_orders".
            AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                val tabIdMap = HashMap<String, Any?>().apply {
                    put("ename", "order_history_search_clear")
                    put(
                        "var1",
                        if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                    )
                    put("var2", "history")
                }
                AnalyticsTracker.track(AnalyticsEventFactory.fromMap(tabIdMap), "")
            }
            AutoSuggestionPageSource.O2_HISTORY -> {
                val map = HashMap<String, Any?>()
                map["ename"] = "order_history_search_clear"
                map["var1"] = if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                map["var2"] = "history"
                AnalyticsTracker.track(AnalyticsEventFactory.fromMap(map), "")
            }
            else -> {
                AutoSuggestTracker.trackClearAction(
                    searchID,
                    suggestedText,
                    additionalTrackingData,
                    trackingData
                )
            }
        }

        viewModel?.resetSearchQuery()
        viewModel?.cancelPreviousCall()
        // Drops any deferred fetch, so becoming visible later will not re-run a query that was
        // just cleared.
        pendingFetch = false
        // If the view model still holds non-empty blank-state items, they are shown again and the
        // method returns. Otherwise the list is left empty.
        viewModel?.blankStateDataProvider?.value
            ?.takeIf { !(it.data as List<UniversalRvData>?).isNullOrEmpty() }
            ?.let {
                adapter?.setItems(it.data as List<UniversalRvData>)
                return
            }
        adapter?.clearItems()
    }

    override fun onTextChanged(currentText: String?) {
        // Only a text of exactly one character can start a session. For example, typing "p" logs
        // begin_search, while "pi" or deleting back to "p" later logs nothing, because
        // searchStartPending is already false.
        if (currentText != null && currentText.length == 1) {
            val nonEmptyText = if (currentText.isNotEmpty()) currentText else null
            nonEmptyText?.let {
                if (searchStartPending) {
                    // Each new session gets a fresh 32-character search id. The id from onCreate
                    // is replaced on the first keystroke of a session.
                    searchId = Strings.getRandomString(32)
                    searchStartPending = false
                    val source = viewModel?.getTriggerSource()
                    val searchID = searchId
                    val tripId = trackingInitModel?.searchID
                    val parentPageType = trackingInitModel?.pageType
                    val additionalTrackingData = additionalTrackingParams
                    val trackingData = trackingData
                    when (source) {
                        AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                            val tabIdMap = HashMap<String, Any?>().apply {
                                put("ename", "order_history_search_started")
                                put(
                                    "var1",
                                    if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                                )
                                put("var2", "history")
                            }
                            AnalyticsTracker.track(AnalyticsEventFactory.fromMap(tabIdMap), "")
                        }
                        AutoSuggestionPageSource.O2_HISTORY -> {
                            val map = HashMap<String, Any?>()
                            map["ename"] = "order_history_search_started"
                            map["var1"] = if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                            map["var2"] = "history"
                            AnalyticsTracker.track(AnalyticsEventFactory.fromMap(map), "")
                        }
                        else -> {
                            val json = JSONObject()
                            AutoSuggestTracker.addCommonFields(json)
                            if (searchID != null) {
                                json.put("search_id", searchID)
                            }
                            json.put("keyword", nonEmptyText)
                            json.put("action", "begin_search")
                            // Unlike the submit event, this passes the tracking model's search ID
                            // as the trip id when building app_metadata.
                            val appMetadata = AutoSuggestTracker.buildAdditionalParams(tripId, additionalTrackingData)
                            if (appMetadata != null) {
                                json.put("app_metadata", appMetadata)
                            }
                            AutoSuggestTracker.attachTrackingData(json, trackingData)
                            AnalyticsTracker.logEvent("zautosuggestion_events_log", json)
                        }
                    }
                }
            }
        }
        // This runs on every text change, not only the first. It disables the search bar and
        // cancels any request in flight while new text arrives.
        viewContract?.setSearchBarEnabled(false)
        viewModel?.cancelPreviousCall()
    }

    /**
     * If the search bar already holds a valid query, a fetch for it starts first. The blank-state
     * request is made in either case.
     */
    fun showBlankStateData(blankStateAPIResponse: SearchBlankStateAPIResponse?) {
        val currentText = viewContract?.getSearchBar()?.text
        if (isValidQuery(currentText)) {
            onErrorShown(currentText)
        }
        viewModel?.getBlankStateData(blankStateAPIResponse)
    }

    /**
     * Notifies the sticky pill adapter that the item at this position changed. stickyAdapter reads
     * the view, so this must run while the view exists.
     */
    override fun removeItemAt(position: Int) {
        stickyAdapter?.notifyItemChanged(position)
    }

    /**
     * Reloads the blank state from the view model with no response argument.
     */
    override fun onClearRequested() {
        viewModel?.getBlankStateData()
    }

    // Single-character queries are accepted only when the character itself qualifies
    private fun isValidQuery(query: String?) =
        query != null && (query.length > 1 || query.isSearchable())

    /**
     * Despite the name, this accepts the text as the current query and fetches. For example, "ab"
     * sets currentQuery to "ab" and fetches, while a single character fetches only if isSearchable
     * accepts it.
     */
    override fun onErrorShown(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        if (isValidQuery(text)) {
            currentQuery = text
            triggerFetch()
        }
    }

    // Fetches now if the tab is visible, otherwise defers until it becomes visible
    private fun triggerFetch() {
        // visibleToUser starts as true, so a fetch requested before any visibility callback runs
        // at once.
        if (visibleToUser) {
            pendingFetch = false
            viewModel?.triggerAutoSuggestionFetch(currentQuery)
        } else {
            pendingFetch = true
        }
    }

    /**
     * Returns an empty string when no id is set. onCreate assigns one, so it is normally non-empty
     * after creation.
     */
    override fun getSearchId(): String {
        return searchId ?: ""
    }

    /**
     * Shows the no-content overlay, whose no-content type depends on whether the network is
     * connected when it is shown. A click on it reloads the blank state when requestBlank is true,
     * and otherwise re-requests currentQuery.
     */
    fun showNoContentOverlay(requestBlank: Boolean) {
        nitroOverlay?.let {
            val success = NitroOverlayData().apply {
                overlayType = 5
                sizeType = 1
            }
            success.noContentViewData = NoContentViewData().apply {
                type = if (NetworkUtils.isNetworkConnected()) 1 else 0
            }
            it.setItem(success)
        }
        nitroOverlay?.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                if (requestBlank) {
                    viewModel?.getBlankStateData()
                } else {
                    triggerFetch()
                }
            }
        })
        nitroOverlay?.visibility = View.VISIBLE
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_auto_suggest_v14
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for this request code is handled. The first recognized
        // phrase, or an empty string if there is none, replaces the search bar text.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            viewContract?.getSearchBar()?.setText(
                result?.safeGet(0) ?: ""
            )
            // The voice search is tracked with the device's default language code, not a language
            // taken from the recognizer result.
            val microphoneLanguage = Locale.getDefault().language
            AnalyticsHelper.trackVoiceSearch(
                "search",
                microphoneLanguage,
                result?.safeGet(0) ?: ""
            )
            // Moves the cursor to the end of the inserted text, falling back to 0 if the bar is
            // gone.
            viewContract?.getSearchBar()?.setSelection(viewContract?.getSearchBar()?.text?.length ?: 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The contract must come from the parent fragment. If the parent does not implement it,
        // this stays null and every search-bar call in this class is skipped.
        viewContract = parentFragment as? AutoSuggestViewContract
    }

    /**
     * onAttach has already run, so viewContract is available for the mic setup below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the removal listener lives as long as the
        // fragment, not just its view.
        EventBus.addListener(RemoveItemEventKey, removeItemObserver)
        trackingInitModel = arguments?.getSerializable("KEY_TRACKING_INIT_MODEL") as? TrackingInitModel
        placeholder = arguments?.getString("KEY_SEARCH_BAR_PLACEHOLDER") ?: placeholder
        // Gives the page a search id before any typing. onTextChanged replaces it when a session
        // starts.
        searchId = Strings.getRandomString(32)
        val searchDataSource = SearchDataSourceImpl()
        val dataMapper = AutoSuggestDataMapper()
        val interactionProvider = SnippetInteractionProvider(requireActivity(), "key_interaction_source_auto_suggestion")
        val database = RecentSearchesDB.getInstance(requireActivity().applicationContext)
        // The factory receives this fragment as the interaction callback. ViewModelProvider keeps
        // one instance per fragment scope, so a recreated view reuses the same view model.
        viewModel = ViewModelProvider(
            this, AutoSuggestViewModel.AutoSuggestViewModelFactory(
                searchDataSource,
                dataMapper,
                this,
                interactionProvider,
                database
            )
        )[AutoSuggestViewModel::class.java]
        viewModel?.setStrippedFilterInfo(arguments?.getSerializable("KEY_STRIPPED_FILTER_INFO") as? SearchData.StrippedFilterInfo)
        viewModel?.setExtraQueryParams(arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>)
        // The mic is enabled whenever the stored micSearch preference is a non-empty string.
        val enableMicSearch = PrefsHelper.getString("micSearch", "") != ""
        val searchBar = viewContract?.getSearchBar()
        if (enableMicSearch) {
            searchBar?.enableMic = true
            searchBar?.setMic(MicInSearchBarListener(this))
        } else {
            searchBar?.enableMic = false
        }
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeListener(RemoveItemEventKey, removeItemObserver)
    }

    /**
     * The fetch listener is removed with the view, matching its registration in onViewInflated for
     * order-history sources. Removing it when it was never added is assumed harmless.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.removeListener(PageEventKey, fetchObserver)
        val source = viewModel?.getTriggerSource()
        val searchID = searchId
        val parentPageType = trackingInitModel?.pageType
        // The clear or back event is tracked with whatever text the search bar still holds as the
        // view goes away.
        val searchText = viewContract?.getSearchBar()?.text
        val additionalTrackingData = additionalTrackingParams
        val trackingData = trackingData
        when (source) {
            AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                val tabIdMap = HashMap<String, Any?>().apply {
                    put("ename", "order_history_search_back")
                    put(
                        "var1",
                        if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                    )
                    put("var2", "history")
                }
                AnalyticsTracker.track(AnalyticsEventFactory.fromMap(tabIdMap), "")
            }
            AutoSuggestionPageSource.O2_HISTORY -> {
                val map = HashMap<String, Any?>()
                map["ename"] = "order_history_search_back"
                map["var1"] = if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                map["var2"] = "history"
                AnalyticsTracker.track(AnalyticsEventFactory.fromMap(map), "")
            }
            else -> {
                AutoSuggestTracker.trackClearAction(
                    searchID,
                    searchText,
                    additionalTrackingData,
                    trackingData
                )
            }
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The tab action params and trigger source are pushed to the view model before the adapter
        // and the order-history check below read them.
        viewModel?.processCustomActionParams(arguments?.getSerializable("TAB_ACTION_PARAMS") as? ActionItemData)
        tabId = arguments?.getString("TAB_ID")
        // Missing arguments default to delayed loading.
        loadWithDelay = arguments?.getBoolean("LOAD_CONTENT_WITH_DELAY") ?: true
        val source = arguments?.get("KEY_AUTO_SUGGESTION_PAGE_SOURCE") as? AutoSuggestionPageSource
        viewModel?.setTriggerSource(source)
        // The adapter, its paginator and its pagination check are built only when a view model
        // exists. Otherwise the recycler view gets a null adapter.
        viewModel?.let {
            adapter = UniversalAdapter(
                SnippetRendererFactory.getSnippetsForRenderers(
                    it,
                    listOf(
                        AutoSuggestTextRenderer(this),
                        AutoSuggestResRenderer(this),
                        AutoSuggestionSectionHeaderRenderer(this),
                        AutoSuggestDeeplinkRenderer(this),
                        AutoSuggestionGenericRenderer(this),
                        SeparatorRenderer(),
                        AutoSuggestViewModelRenderer(viewModel),
                        AutoSuggestViewModelRendererWithDefaults(viewModel)
                    ),
                    listOf(PillRenderer(viewModel))
                )
            )
            adapter?.setLoadMoreHandler(AutoSuggestPaginator(viewModel))
            adapter?.setPaginationCheck(AutoSuggestionPaginationCheck(this))
        }
        val recyclerView = requireView().findViewById<Container>(R.id.search_recyclerview)

        recyclerView.setCacheManager(DefaultCacheManager)
        recyclerView.setPlayerSelector(VideoPlayerSelector.DEFAULT)
        recyclerView.addItemDecoration(
            SpacingDecoration(
                BaseSpacingConfigurationProvider(
                    AutoSuggestSpacingConfigFirst(this@AutoSuggestionV14Fragment),
                    AutoSuggestSpacingConfigSecond(this@AutoSuggestionV14Fragment)
                )
            )
        )
        recyclerView.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                recyclerView.context,
                spanLayoutConfigProvider = AutoSuggestionGridItemProvider(this@AutoSuggestionV14Fragment)
            )
        )
        recyclerView.setOnTouchListener(
            KeyboardHideTouchListener(this@AutoSuggestionV14Fragment)
        )
        recyclerView.setAdapter(adapter)
        nitroOverlay = view.findViewById(R.id.searchNitroOverlay)

        // Every observer below is bound to viewLifecycleOwner, so it stops with the view and is
        // re-attached when the view is inflated again.
        viewModel?.autoSuggestDataProvider?.observe(viewLifecycleOwner, IndexedObserver(0, this@AutoSuggestionV14Fragment))
        viewModel?.blankStateDataProvider?.observe(viewLifecycleOwner, IndexedObserver(1, this@AutoSuggestionV14Fragment))

        viewModel?.pillsDataProvider?.observe(viewLifecycleOwner, PillObserver(this@AutoSuggestionV14Fragment))

        viewModel
            ?.removeItemFromAutoSuggestAdapter
            ?.observe(viewLifecycleOwner, DataObserverAdapter(RemoveItemObserverCallback(this)))

        viewModel?.floatingPillDataProvider?.observe(viewLifecycleOwner, FloatingPillObserver(this@AutoSuggestionV14Fragment))

        viewModel?.updateShimmerStatusLD?.observe(viewLifecycleOwner, LoadingStateObserver(this@AutoSuggestionV14Fragment))

        viewModel?.tabsDataLD?.observe(viewLifecycleOwner, MellaVioObserver(this@AutoSuggestionV14Fragment))

        // Only the order-history sources refetch on PageEventKey events.
        if (viewModel?.getTriggerSource() == AutoSuggestionPageSource.O2_HISTORY ||
            viewModel?.getTriggerSource() == AutoSuggestionPageSource.O2_HISTORY_TAB) {
            EventBus.addListener(PageEventKey, fetchObserver)
        }
        requireView().findViewById<HorizontalPillView>(R.id.stickyPillView).setListener(viewModel)

        // The search-bar-tapped event fires only when the tracking model carries a non-blank key.
        // That key is also sent as the page type in the generic event.
        val searchBarKey = trackingInitModel?.searchBarTappedKey
        if (!searchBarKey.isNullOrBlank()) {
            val source = viewModel?.getTriggerSource()
            val enterSource = EnterSourceForTracking.SEARCH.name
            val sessionID = trackingInitModel?.searchID
            val searchID = getSearchId()
            val pageType = trackingInitModel?.searchBarTappedKey

            when (source) {
                AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                    val tabIdMap = HashMap<String, Any?>().apply {
                        put("ename", "order_history_search_bar_tapped")
                        put(
                            "var1",
                            if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                        )
                        put("var2", "history")
                    }
                    AnalyticsTracker.track(AnalyticsEventFactory.fromMap(tabIdMap), "")
                }
                AutoSuggestionPageSource.O2_HISTORY -> {
                    val map = HashMap<String, Any?>()
                    map["ename"] = "order_history_search_bar_tapped"
                    map["var1"] = if (source == AutoSuggestionPageSource.O2_HISTORY) "your_orders" else "order_history_tab"
                    map["var2"] = "history"
                    AnalyticsTracker.track(AnalyticsEventFactory.fromMap(map), "")
                }
                else -> {
                    val event = AnalyticsEvent.builder()
                    event.eventName = "SearchBarTapped"
                    event.var1 = null
                    event.var2 = null
                    event.var3 = enterSource
                    event.var4 = sessionID
                    event.var5 = searchID
                    event.var6 = pageType
                    AnalyticsTracker.track(event.build(), "")
                }
            }
        }

        floatingPill = view.findViewById(R.id.floating_pill)
        // Sizes the floating pill to SCREEN_WIDTH_RATIO of the screen width.
        floatingPill?.layoutParams?.width = (ViewUtils.getScreenWidth() * SCREEN_WIDTH_RATIO).toInt()
        floatingPill?.setInteraction(this)
        val initialText = arguments?.getString("TEXT")
        // A TEXT argument pre-fills the search bar and moves the cursor to its end, and the
        // blank-state load is skipped. Without it, the parent's blank-state response for this tab
        // is shown.
        if (initialText != null) {
            viewContract?.getSearchBar()?.apply {
                setText(initialText)
                setSelection(text.length)
            }
        } else {
            val blankStateData: SearchBlankStateAPIResponse? = viewContract?.getBlankStateResponse(tabId)
            // The piggyback data is handed to the view model before the blank state is shown.
            viewModel?.setUpPiggyBackedData(piggybackData)
            if (loadWithDelay) {
                // With delayed loading, the blank state is posted to the main looper 100 ms later
                // through BlankStateRunnable. Otherwise it is shown immediately.
                Handler(Looper.getMainLooper()).postDelayed(BlankStateRunnable(this, blankStateData), 100)
            } else {
                showBlankStateData(blankStateData)
            }
        }
        // The fragment registers itself with the parent contract only after the initial text or
        // blank state has been set up.
        viewContract?.addListener(this)
    }

    override fun onActionItemClick(actionItemData: ActionItemData) {
        activity?.let {
            val safeActivity: Activity? = when (it.isFinishing || it.isDestroyed) {
                true -> null
                else -> it
            }
            safeActivity?.let { activity ->
                KeyboardPaddingHelper.hideKeyboard(activity)
                handleAction(activity, actionItemData)
            }
        }
    }

    /**
     * Starts as true. It is updated only through setUserVisibleHint, and triggerFetch reads it.
     */
    private var visibleToUser = true

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        visibleToUser = visible
        // On becoming visible, the parent shows a header. The piggyback header title is preferred,
        // and the KEY_LOCATION_TITLE_DATA argument is the fallback.
        if (visible) {
            viewContract?.let {
                it.showMessage(
                    piggybackData?.rightIcons?.safeGet(0)?.clickAction?.let { clickAction ->
                        (clickAction.actionData as? OpenSearchClickActionData)?.headerData?.title?.text
                    } ?: arguments?.getString("KEY_LOCATION_TITLE_DATA"))
            }
        }
        // The deferred fetch is replayed with the search bar's current text, not currentQuery.
        // pendingFetch is cleared first, and onErrorShown then fetches at once because the page is
        // now visible.
        if (visible && pendingFetch) {
            pendingFetch = false
            val searchText = viewContract?.getSearchBar()?.text
            if (isValidQuery(searchText)) {
                onErrorShown(searchText)
            }
        }
    }

    /**
     * A retry always reloads the blank state, never the current query.
     */
    override fun onRetryRequested() {
        viewModel?.getBlankStateData()
    }

    /**
     * Read from LOAD_CONTENT_WITH_DELAY in onViewInflated. It decides whether the blank state is
     * posted after 100 ms or shown at once.
     */
    private var loadWithDelay: Boolean = true

}
