/*
 * Keeps per-search state copied from each search API response and turns filter pill taps and
 * filter dialog results into filter key changes, dialog openings, analytics events and LiveData
 * updates. Pill callbacks either change filter keys directly or set filterDialogObject and
 * isSheetHeightFixed before openFilterDialog. Dialog results update the applied keys and modalMap,
 * then publish per-container counts through updateFilterPillsTextEvent. Separately,
 * filterItemsToAnimate holds back items flagged to animate on load in itemToAddWithDelay, keyed by
 * list index, and triggerShowItemWithDelay later publishes that map through itemToAddWithDelayLD.
 */
package search.filter.pills

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.home.bookmark.BookmarkFlags
import app.location.LocationCacheManager
import app.recycler.decor.LoadAnimationState
import app.scheduling.OrderSchedulingConstants
import app.search.sticky.BaseSearchViewModel
import app.search.sticky.FilterPillListener
import app.snippet.vallavo.type5.VallaVoType5View
import app.tracking.Tracker
import app.ui.utils.AppUiHelpers
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import q8.b0.a

/**
 * Abstract search view model that implements both pill listener interfaces and reads the filter
 * state supplied by BaseSearchViewModel.
 */
abstract class SearchFilterBase : BaseSearchViewModel(), PillView.PillListener, FilterPillListener {
    /**
     * The backing fields below change only through updateBaseData and the update and reset
     * methods, and are exposed read-only through the getters that follow.
     */
    private var _searchID: String? = null

    private var _postBackParams: String? = null
    private var _hasMore: Boolean = false
    private var _previousSearchParam: String? = null
    private var _pageDismissAction: ActionItemData? = null
    private var _orderSchedulingId: String? = null
    private var _blockerItemsData: List<BlockerItemData>? = null

    val searchID: String?
        get() = _searchID

    val hasMore: Boolean
        get() = _hasMore

    val orderSchedulingId: String?
        get() = _orderSchedulingId

    val postBackParams: String?
        get() = _postBackParams

    val previousSearchParams: String?
        get() = _previousSearchParam

    val pageDismissAction: ActionItemData?
        get() = _pageDismissAction

    val blockerItems: List<BlockerItemData>?
        get() = _blockerItemsData

    /**
     * Holds the modal texts from the last dialog apply; onFiltersAppliedFromDialog clears it and
     * refills it, so it never mixes entries from two applies.
     */
    val modalMap = HashMap<String, TextData>()
    /**
     * Emits a map from a checkbox container's modelID to a count built in
     * onFiltersAppliedFromDialog.
     */
    val updateFilterPillsTextEvent = MutableLiveData<HashMap<String, Int>>()

    override var filterDialogObject: SearchData.FilterDialogObject? = null

    /**
     * Seeds the dialog object once at construction; the pill click handlers overwrite it before
     * each dialog opens.
     */
    init {
        filterDialogObject = getCurrentFilterInfo()?.filterDialogObject
    }

    /**
     * True when the dialog was opened from a filter pill and false when opened from a bottom sheet
     * pill; shouldFixSheetHeight returns it.
     */
    private var isSheetHeightFixed = true

    override val filterInfo: SearchData.FilterInfo?
        get() = getCurrentFilterInfo()

    override fun onPillClickListener(
        data: ActionItemData?,
        trackingDataProvider: FilterObject.FilterItem
    ) {
        // child virtual
    }

    override fun onFilterPillClicked(key: String?) {
        // Re-reads the current filter info so the dialog opens on the latest dialog object rather
        // than on the one captured at init or by a bottom sheet pill.
        filterDialogObject = getCurrentFilterInfo()?.filterDialogObject
        isSheetHeightFixed = true
        openFilterDialog(key)
    }

    override fun shouldTrackFilterModel() = true

    override val dialogFixedMaxHeight: Int
        get() = 80

    override val filterTrackingData: SearchTrackingHelperData?
        get() = null

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {
        // Uses the sheet's own dialog data, and passes a null key so openFilterDialog gets no
        // filter key.
        filterDialogObject = dialogData
        isSheetHeightFixed = false
        openFilterDialog(null)
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        // Tracking runs before the key is added, so the event records the applied filters and
        // active status from before this tap; a null or empty key is tracked but changes no
        // filter.
        trackPillSelected(data)
        data.key?.takeIf { it.isNotEmpty() }?.let {
            addFilterKey(it, true)
        }
    }

    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        trackPillSelected(data)
        // A click action takes precedence, so a pill that has one is never removed here, even when
        // its key is set.
        if (data.clickAction != null) {
            executePillClickAction(data)
        } else {
            data.key?.takeIf { it.isNotEmpty() }?.let {
                removeFilterKey(it, true)
            }
        }
    }

    override fun onFiltersAppliedFromDialog(
        appliedKeys: Set<String>,
        removedKeys: Set<String>,
        modalMap: Map<String, TextData>
    ) {
        // Removals run before additions and before the refresh, so refreshWithAppliedFilters is
        // called after both key sets are processed.
        removeAllFilters(removedKeys)
        addAllFilters(appliedKeys)
        this.modalMap.clear()
        this.modalMap.putAll(modalMap)
        refreshWithAppliedFilters()
        val pillPositionToTextSizeMap = HashMap<String, Int>()
        // Only containers whose filterType is "checkbox", ignoring case, feed the pill counts;
        // with no dialog object the list is null and the published map stays empty.
        val filterCheckBoxes = this.filterDialogObject?.filterContainerList?.filter {
            "checkbox".equals(it.filterType, true)
        }
        var containsNewData = false
        appliedKeys.forEach { appliedKey ->
            filterCheckBoxes?.forEach { filterToBeChecked ->
                val dataId = filterToBeChecked.modelID ?: return@forEach
                if (filterToBeChecked.filterItemList?.find { it.key.equals(appliedKey, true) } != null) {
                    pillPositionToTextSizeMap[dataId] = (pillPositionToTextSizeMap[dataId] ?: 0) + 1
                    containsNewData = true
                    // Continues to the next container, so a key found in the container's own item
                    // list is not also looked for in its sections.
                    return@forEach
                }
                filterToBeChecked.sectionalFilterList?.forEach {
                    if (it.filterItemList?.find { item -> item.key.equals(appliedKey, true) } != null) {
                        pillPositionToTextSizeMap[dataId] = (pillPositionToTextSizeMap[dataId] ?: 0) + 1
                        containsNewData = true
                        // Continues only to the next section, so each section holding the key adds
                        // one: a key found in two sections of the same container adds 2.
                        return@forEach
                    }
                }
            }
        }

        // This branch runs only when no applied key matched, so the map starts empty here: each
        // container touched by a removed key is first set to 0, later matches cannot go below 0,
        // and every entry ends at 0.
        if (!containsNewData && removedKeys.isNotEmpty()) {
            removedKeys.forEach { removedKey ->
                filterCheckBoxes?.forEach { filterToBeChecked ->
                    val dataId = filterToBeChecked.modelID ?: return@forEach
                    if (filterToBeChecked.filterItemList?.find { it.key.equals(removedKey, true) } != null) {
                        if (pillPositionToTextSizeMap.containsKey(dataId)) {
                            pillPositionToTextSizeMap[dataId]?.let {
                                pillPositionToTextSizeMap[dataId] = when {
                                    it == 0 -> 0
                                    else -> it - 1
                                }
                            }
                        } else {
                            pillPositionToTextSizeMap[dataId] = 0
                        }
                        return@forEach
                    }
                    filterToBeChecked.sectionalFilterList?.forEach { filter ->
                        if (filter.filterItemList?.find { it.key.equals(removedKey, true) } != null) {
                            if (pillPositionToTextSizeMap.containsKey(dataId)) {
                                pillPositionToTextSizeMap[dataId]?.let {
                                    pillPositionToTextSizeMap[dataId] = when {
                                        it == 0 -> 0
                                        else -> it - 1
                                    }
                                }
                            } else {
                                pillPositionToTextSizeMap[dataId] = 0
                            }
                            return@forEach
                        }
                    }
                }
            }
        }
        // Publishes even an empty map; setting a value this way must happen on the main thread.
        updateFilterPillsTextEvent.value = pillPositionToTextSizeMap
    }

    /**
     * Sends a FilterRailSelected analytics event; var3 and var9 are sent as empty strings and
     * var10 is the applied filters joined with commas, for example "a,b".
     */
    fun trackPillSelected(data: FilterObject.FilterItem) {
        val tabSubTabId = filterTrackingData?.tabSubTabID
        val pageName = filterTrackingData?.screenName
        val sectionPosition = data.originalSuggestedPosition.toString()
        val id = data.ID
        val titleText = data.textData?.text
        val filterString = getCurrentlyAppliedFilters().joinToString(",")
        val getActiveStatus = AppUiHelpers.getActiveStatus(data.isApplied)

        val event = AnalyticsEvent.builder().apply {
            eventName = "FilterRailSelected"
            var1 = tabSubTabId
            var2 = pageName
            var3 = ""
            var4 = LocationCacheManager.place?.placeId
            var5 = LocationCacheManager.place?.placeType
            var6 = sectionPosition
            setVar(7, id)
            setVar(8, titleText)
            setVar(9, "")
            setVar(10, filterString)
            setVar(11, getActiveStatus)
        }.build()

        Tracker.trackEvent(event, "")
    }

    /**
     * Returns the flag last set by onFilterPillClicked or onBottomSheetPillClicked.
     */
    override fun shouldFixSheetHeight(): Boolean = isSheetHeightFixed

    // For showing the items where delay animation is required
    // only one HashMap will be sent to the caller
    val itemToAddWithDelay = HashMap<Int, UniversalRvData>()
    val itemToAddWithDelayLD: MutableLiveData<HashMap<Int, UniversalRvData>> = MutableLiveData()

    /**
     * With a null response, every field below is cleared or set to false, but the filter info is
     * replaced only when the response carries one, so earlier filter info is kept.
     */
    fun updateBaseData(response: SearchAPIResponse?) {
        _searchID = response?.searchID
        updatePostBackParams(response?.postBackParams)
        _previousSearchParam = response?.previousSearchParams
        updateHasMore(response?.hasMore ?: false)
        // Falls back to an empty string, so orderSchedulingId holds "" when the shared value is
        // null.
        _orderSchedulingId = OrderSchedulingConstants.orderSchedulingId ?: ""
        _pageDismissAction = response?.pageDismissAction
        response?.filterInfo?.let {
            this.setFilterInfo(it)
        }
        this._blockerItemsData = response?.blockerItems
    }

    fun updatePostBackParams(postBackParams: String?) {
        this._postBackParams = postBackParams
    }

    fun resetPostBackParams() {
        // Clearing the pagination token also marks that there are no more pages.
        _postBackParams = null
        _hasMore = false
    }

    fun resetPreviousSearchParams() {
        _previousSearchParam = null
    }

    fun updateHasMore(hasMore: Boolean) {
        _hasMore = hasMore
    }

    fun resetPageDismissAction() {
        _pageDismissAction = null
    }

    /**
     * Returns true when any LoadAnimationState item had shouldAnimateOnLoad set; for
     * VallaVoType5Data it also measures a view to store the expected height, or, with a pending
     * bookmark update or no dialog context, turns the animation off for that item.
     */
    fun performViewAnimLogicIfAny(list: List<UniversalRvData>): Boolean {
        val viewAnimList = ArrayList<UniversalRvData>(list)
        var alreadyPerformedViewAnim = false
        viewAnimList.forEach {
            if (it is LoadAnimationState) {
                if (it.shouldAnimateOnLoad == true) {
                    if (it is VallaVoType5Data) {
                        if (BookmarkFlags.pendingUpdate || injectDialogContext() == null) {
                            // The flag is cleared here, yet the method still returns true, so
                            // filterItemsToAnimate keeps this item in its list while other flagged
                            // items are held back.
                            it.isAlreadyAnimated = true
                            it.shouldAnimateOnLoad = false
                        } else {
                            val view = VallaVoType5View(injectDialogContext()!!)
                            view.setData(it)
                            // Exact screen width with unspecified height makes the view report the
                            // height it needs for that width.
                            val widthSpec =
                                View.MeasureSpec.makeMeasureSpec(
                                    ViewUtils.getScreenWidth(),
                                    View.MeasureSpec.EXACTLY
                                )
                            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            view.measure(widthSpec, heightSpec)
                            // measuredHeight gives the height without the measured-state bits.
                            it.viewPossibleHeight = view.measuredHeight
                        }
                    }
                    alreadyPerformedViewAnim = true
                }
            }
        }
        return alreadyPerformedViewAnim
    }

    /**
     * filter those items which has some animation to perform and this item will be done in  chronological order
     * after the API get loaded
     * */
    fun filterItemsToAnimate(
        list: List<UniversalRvData>,
        requestType: RequestType
    ): List<UniversalRvData> {
        // This is a Boolean result and not a list: it is true when at least one item was flagged.
        val viewAnimList = performViewAnimLogicIfAny(list)
        // Other request types return the list unchanged, so items are held back only on initial
        // and normal loads.
        if (viewAnimList && ((requestType == RequestType.INITIAL || requestType == RequestType.NORMAL))) {
            // filter the list if needed
            val dataList = ArrayList<UniversalRvData>()
            // Starts a new batch; an earlier batch not yet passed to triggerShowItemWithDelay is
            // dropped.
            itemToAddWithDelay.clear()
            list.forEachIndexed { index, vr ->
                if (vr is LoadAnimationState && vr.shouldAnimateOnLoad == true) {
                    // Keys are indexes in the full list, so [A, B*, C] returns [A, C] and stores
                    // {1: B}, letting B go back to position 1.
                    itemToAddWithDelay[index] = vr
                } else {
                    dataList.add(vr)
                }
            }
            return dataList
        }
        return list
    }

    /**
     * Call after filterItemsToAnimate has filled the map; calling it again without a new batch
     * publishes an empty map.
     */
    fun triggerShowItemWithDelay() {
        // Observers get a copy of the map; the original is then emptied and reused for the
        // next batch.
        itemToAddWithDelayLD.value = HashMap(itemToAddWithDelay)
        itemToAddWithDelay.clear()
    }
}
