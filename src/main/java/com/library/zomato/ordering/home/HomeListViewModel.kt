/*
 * Drives a home listing screen: it asks the repository for search results, turns each response
 * into the UniversalRvData list the screen renders, and routes snippet taps either to its own
 * handling or on to snippetInteractionProvider. A caller sets requestType through getInitialData,
 * onPullToRefresh, getDataWithAppliedFilters or getLoadMoreData, then requestSearchResults builds
 * the params and calls repository.search. snippetListLiveData maps each repository result and, on
 * the way, refreshes the search bar, the collapsible-list map, the story rail in aldaNor,
 * tabsDataLD and the applied filters. requestType is read both when a request is built and when
 * its response is mapped, so it must be set first.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import search.filter.pills.SearchFilterBase
import app.ui.kit.lib.views.snippets.interaction.imagetext.FeedbackService
import app.search.sticky.BaseListener
import app.home.bookmark.BookmarkFlags
import app.home.bookmark.BookmarkStateListener
import app.home.bookmark.BookmarkCallback
import app.home.bookmark.BookmarkHelper
import app.ordering.lib.main.home.TabSwitchListUpdate
import app.search.home.SearchResultsView
import f.a.a.a.g.common.Sink
import f.a.a.a.g.prefetch.PrefetchManager
import app.scheduling.OrderSchedulingConstants
import app.order.network.CartNetwork
import app.tracking.analytics.AnalyticsTracker
import app.actions.api.ApiCallActionHandler
import app.analytics.AnalyticsTracker as LegacyAnalyticsTracker
import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.resources3.PrefsHelper
import app.ui.tracking.events.trackClick
import app.ui.rv.data.AdapterBinder
import app.snippet.tab.MellaVioInteraction
import ui.snippet.carousel.CarouselItem
import app.ui.action.ActionClickEvent
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.provider.HorizontalListProvider
import shared.extensions.toAppliedFilterSet
import utils.extensions.sendCustomClickAction

import kotlinx.coroutines.channels.Channel

import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Implements the pill, bookmark, prefetch-params, tab-item and feedback callbacks itself. Any
 * BaseSnippetInteractionProvider member not overridden below goes to snippetInteractionProvider
 * through Kotlin's by delegation. interactionHome is nullable, so every call made on it is skipped
 * when the screen passes none.
 */
class HomeListViewModel(
    private val repository: SearchResultsView,
    private val homeListDataCurator: Sink,
    val interactionHome: HomeInteraction?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false
) : SearchFilterBase(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    PillView.PillListener,
    BookmarkStateListener,
    PrefetchManager.ParamsProvider,
    MellaVioInteraction, FeedbackService {

    /**
     * Kind of the request in flight or last sent. It starts as INITIAL. sendSearchBarData, the
     * snippetListLiveData mapping, requestSearchResults and getAppliedCommonFilters all read it,
     * so each request entry point assigns it before calling requestSearchResults.
     */
    var requestType = RequestType.INITIAL

    /**
     * Gold-only flag sent with the latest request, written on every requestSearchResults call;
     * null until the first request is made.
     */
    var lastGoldToggleState: Boolean? = null

    /**
     * Items of the latest story rail, in display order. updateInformationFromResponse clears and
     * refills it for each rail it finds; addAll stores references, so it holds the same item
     * objects as the response list.
     */
    var aldaNor: java.util.ArrayList<UniversalRvData> = ArrayList()
    val deepLinkEvent: MutableLiveData<Resource2<String>> = MutableLiveData()
    /**
     * Gets viewModelScope, so any work it launches in that scope ends when the view model is
     * cleared.
     */
    val horizontalListLoadMoreHelper: HorizontalListLoadMoreHelper =
        HorizontalListLoadMoreHelper(viewModelScope)
    /**
     * Maps a collapsible list's key to its snippet response. The key is the list's id, or its
     * position in the response as a string when the id is null, so a list at index 4 with no id is
     * stored under "4". An empty id is skipped. Entries are added or overwritten by each response
     * and are never removed. The stored layoutData.isExpanded flag is the state that
     * getExpandedData, getCollapsedData and isExpanded share.
     */
    private val expandCollapseButtonSnippetMap: HashMap<String, SnippetResponseData> = HashMap()

    /**
     * Position of each response placeholder within the curated list, keyed by the placeholder's
     * id. extractRvDataFromResult fills it with the index the item had before the placeholders
     * were removed.
     */
    private var snippetIdPositionMap = hashMapOf<String, Int>()

    /**
     * Search bar state for the screen. Only sendSearchBarData writes it, and which results reach
     * it depends on requestType; the public property below exposes the same instance.
     */
    private var _searchBarDataResource: MutableLiveData<Resource<SearchBarData?>> = MutableLiveData()
    val searchBarDataResource: MutableLiveData<Resource<SearchBarData?>> = _searchBarDataResource

    /**
     * Accordion type-3 taps are sent here instead of to the provider. A Channel built with no
     * capacity is a rendezvous channel, so each send suspends until a collector receives it.
     */
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> =
        Channel<AccordionSnippetViewActionData>()
    /**
     * Tab bar data from the latest response; null means the response had no tabs. isTabUiActive
     * and checkIsFirstTabSelected read its current value.
     */
    val tabsDataLD: SingleLiveEvent<BaseMellaVio?> = SingleLiveEvent()
    /**
     * Added to CartNetwork's listeners in init and removed in onCleared. It is also handed to
     * BookmarkHelper when a bookmark toggle is tapped.
     */
    private val bookmarkUploadCallbackHandler = BookmarkCallback(this)

    /**
     * Set to the latest response object in updateInformationFromResponse, so that response type
     * has to be a TrackingProvider.
     */
    var pageTrackingDataProvider: TrackingProvider? = null
    /**
     * Story id whose details were last requested. It is read when the details arrive, to pair them
     * with an id.
     */
    var clickedZStoryId: String? = null
    /**
     * Sent unchanged in every search request.
     */
    var postBodyParams: String? = null

    /**
     * Property initializers and init blocks run in the order they are written. Fields declared
     * below this block, such as snippetListLiveData and the query-param maps, are therefore not
     * yet set while it registers this object as the repository callback.
     */
    init {
        CartNetwork.addListener(bookmarkUploadCallbackHandler)
        repository.setScope(viewModelScope)
        repository.setCallback(this)
    }

    /**
     * Pushes search bar state according to the current request. INITIAL and NORMAL requests pass
     * on every state. TAB_REFRESH passes on only a success, so the old bar stays during loading
     * and after an error. Any other request type, such as pull to refresh, load more or filters,
     * leaves the bar unchanged.
     */
    private fun sendSearchBarData(resource: Resource<SearchBarData?>) {
        when (requestType) {
            RequestType.NORMAL, RequestType.INITIAL -> {
                _searchBarDataResource.value = resource
            }
            RequestType.TAB_REFRESH -> {
                if (resource.status == Resource.Status.SUCCESS) {
                    _searchBarDataResource.value = resource
                }
            }
            else -> {
                // not update title for any other case
            }
        }
    }

    /**
     * Adds the keys applied in the response's filter info to the repository's applied set. Nothing
     * already there is removed, and a null filter info does nothing.
     */
    private fun updateCommonFilterList(filterInfo: SearchData.FilterInfo?) {
        filterInfo?.let { filter ->
            val it = filter.toAppliedFilterSet()
            repository.addAppliedFilters(it)
        }
    }


    /**
     * Derived from the repository's result LiveData with map, which only runs while this LiveData
     * has an active observer. Each emission is mapped with the requestType current at that moment,
     * not necessarily the one the request started with.
     */
    val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> =
        repository.getSearchResults().map { apiResponse ->
            return@map when (apiResponse.status) {
                // Order matters on success. updateInformationFromResponse reorders the story rail
                // inside the response's own item list before extractRvDataFromResult reads it, so
                // the curated list already has unwatched stories first.
                Resource.Status.SUCCESS -> {
                    sendSearchBarData(Resource.success(apiResponse.data?.searchBarData))
                    updateInformationFromResponse(apiResponse.data)
                    updateCommonFilterList(apiResponse.data?.filterInfo)
                    val results = filterItemsToAnimate(
                        extractRvDataFromResult(apiResponse.data?.results),
                        requestType
                    )
                    // An empty list is an error for every request type except LOAD_MORE. For
                    // LOAD_MORE it means there is no next page: hasMore is cleared and an empty
                    // success is returned.
                    if (results.isNotEmpty()) {
                        return@map Resource.success(results)
                    } else {
                        if (requestType == RequestType.LOAD_MORE) {
                            updateHasMore(false)
                            return@map Resource.success(results)
                        }
                        return@map Resource.error()
                    }
                }
                // The error message goes to both the search bar and the list.
                Resource.Status.ERROR -> {
                    sendSearchBarData(Resource.error(apiResponse.message))
                    return@map Resource.error<List<UniversalRvData>>(apiResponse.message) as Resource<List<UniversalRvData>>

                }
                // Loading is passed to both the search bar and the list.
                Resource.Status.LOADING -> {
                    sendSearchBarData(Resource.loading())
                    return@map Resource.loading<List<UniversalRvData>>() as Resource<List<UniversalRvData>>
                }
            }
        }

    /**
     * Set by onPositionSelected with a TabSwitchListUpdate when a switch snippet changes tab.
     */
    val universalListUpdateEvent = MutableLiveData<AdapterBinder>()

    /**
     * Maps a prefetched result much like a live response, with some differences. Filter info comes
     * from the embedded response or, failing that, from the model itself, and setFilterInfo is
     * called as well. The list is not passed through filterItemsToAnimate and has no error branch.
     * Even a null model sends a success with null search bar data, subject to the requestType rule
     * in sendSearchBarData.
     */
    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> =
        repository.getPrefetchLiveData().map {
            sendSearchBarData(Resource.success(it?.searchResponse?.searchBarData))
            updateInformationFromResponse(it?.searchResponse)
            setFilterInfo(it?.searchResponse?.filterInfo ?: it?.filterInfo)
            updateCommonFilterList(it?.searchResponse?.filterInfo ?: it?.filterInfo)
            extractRvDataFromResult(it?.results)
        }

    /**
     * Applies everything in a response except the list itself: base data, the collapsible-list
     * map, the story rail order, the tab data and the tracking provider. A null response does
     * nothing.
     */
    private fun updateInformationFromResponse(response: SearchAPIResponse?) {
        response?.let { apiResponse ->
            updateBaseData(apiResponse)

            // Every result is checked, so a response with several collapsible lists stores one
            // entry per list.
            for ((index, snippetResponse) in (apiResponse.results ?: listOf()).withIndex()) {
                if (snippetResponse.snippetData is SnippetItemListResponse<*>) {
                    // Only lists that declare collapsedCount are registered.
                    if (snippetResponse.layoutData?.collapsedCount != null) {
                        val snippet = snippetResponse.snippetData as SnippetItemListResponse<*>
                        (snippet.id ?: "$index").takeIf { it.isNotEmpty() }
                            ?.let { snippetId ->
                                expandCollapseButtonSnippetMap[snippetId] = snippetResponse
                            }
                    }
                }
                val itemList = (snippetResponse.snippetData as? SnippetItemListResponse<*>)?.itemList
                itemList?.takeIf {
                    // A list counts as a story rail only when its first item is
                    // V2ImageTextSnippetDataType17; later items are not checked. Each matching
                    // list clears and refills aldaNor, so when a response has several story
                    // rails, the last one wins.
                    it.size > 0 && it[0] is V2ImageTextSnippetDataType17
                }?.let { storyItems ->
                    val watchedStoryIds = PrefsHelper.getString("watched_stories_catch", "")
                    // Watched ids are stored as one string joined by "#". When it is empty, the
                    // rail is copied in server order and no item is reordered or marked.
                    if (watchedStoryIds.isEmpty()) {
                        aldaNor.clear()
                        aldaNor.addAll(storyItems)
                    } else {
                        aldaNor.clear()
                        // This is a LinkedList because swapAndUpdateZStoryLine appends watched
                        // stories at the end and inserts unwatched ones at rising indexes from the
                        // front.
                        val originalStoriesLineUp = LinkedList<V2ImageTextSnippetDataType17>()

                        // The new line-up is built before the response's own item list is changed,
                        // because storyItems comes from that list. The removeAll/addAll below then
                        // swaps the story entries in the response for the reordered ones, so the
                        // rendered list matches aldaNor. When itemList is not a MutableList, both
                        // casts give null and only aldaNor is reordered.
                        swapAndUpdateZStoryLine(
                            originalStoriesLineUp,
                            watchedStoryIds,
                            storyItems
                        )
                        ((snippetResponse.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.removeAll(
                            storyItems
                        )
                        ((snippetResponse.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.addAll(
                            originalStoriesLineUp
                        )
                        // aldaNor gets the same reordered objects as the response list, so both
                        // show the same order.
                        aldaNor.addAll(originalStoriesLineUp)
                    }
                }
            }
            // A null resultTabId clears tabsDataLD, which turns the tab UI off. When resultTabId
            // is set but mellaVio is null, tabsDataLD keeps its previous value. When the snippet
            // is not a BaseMellaVio, tabsDataLD is set to null.
            if (apiResponse.tabData?.resultTabId == null) {
                tabsDataLD.value = null
            } else if (apiResponse.tabData?.resultTabId != null) {
                apiResponse.tabData?.mellaVio.let {
                    if (it != null) {
                        tabsDataLD.value = it.snippetData as? BaseMellaVio
                    }
                }
            }
            // Replaced on every response, including ones without tab data.
            pageTrackingDataProvider = apiResponse
        }
    }

    /**
     * Inside the lambda, aldaNor is the argument, not the field. A null list does nothing.
     */
    fun saveZStoryInDb(data: List<AldaNorCollectionData>?) {
        data?.let { aldaNor ->
            repository.setStories(aldaNor)
        }
    }

    /**
     * Returns the items past collapsedCount and marks the snippet expanded. With 7 items and
     * collapsedCount 3, this gives items 3 to 6. It returns null and leaves isExpanded unchanged
     * for a null or unknown id, a snippet without an item list, a null collapsedCount, or a
     * collapsedCount not below the list size; so 3 items with collapsedCount 3 give null.
     */
    fun getExpandedData(id: String?): List<UniversalRvData>? {
        return if (id != null) {
            val collapsedItemData: SnippetResponseData? = expandCollapseButtonSnippetMap[id]
            val listItem = (collapsedItemData?.snippetData as? SnippetItemListResponse<*>)?.itemList
            if (listItem != null) {
                if (collapsedItemData?.layoutData?.collapsedCount != null &&
                    (collapsedItemData.layoutData?.collapsedCount!!) < listItem.size
                ) {
                    collapsedItemData.layoutData?.isExpanded = true
                    listItem.subList((collapsedItemData.layoutData?.collapsedCount ?: 0), listItem.size)
                } else {
                    null
                }
            } else
                null
        } else {
            null
        }
    }

    /**
     * Returns the first collapsedCount items and marks the snippet as collapsed, or the whole list
     * when collapsedCount is null. With 7 items and collapsedCount 3, this gives items 0 to 2.
     * isExpanded is set before the range is taken. A collapsedCount above the list size gives the
     * whole list.
     */
    fun getCollapsedData(id: String?): List<UniversalRvData>? {
        return if (id != null) {
            val collapsedItemData: SnippetResponseData? = expandCollapseButtonSnippetMap[id]
            val listItem = (collapsedItemData?.snippetData as? SnippetItemListResponse<*>)?.itemList
            if (listItem != null) {
                collapsedItemData?.layoutData?.isExpanded = false
                val subListItemCount = (collapsedItemData?.layoutData?.collapsedCount ?: listItem.size)
                    .coerceAtMost(listItem.size)
                listItem.subList(0, subListItemCount)
            } else
                null
        } else {
            null
        }
    }

    /**
     * Turns story-details results from the repository into pairs of story id and response. A
     * success is paired with clickedZStoryId as it stands when the result arrives, or the empty
     * string when none was stored. Loading passes through, and any other status becomes an error
     * without its message or data. As a MediatorLiveData, it only follows the repository while it
     * has an active observer.
     */
    val zStoryDetailsNetworkResponseData =
        MediatorLiveData<Resource<Pair<String, AldaNorResponseData?>>>().apply {
            this.addSource(repository.getStories(), object :
                Observer<Resource<AldaNorResponseData>> {
                override fun onChanged(t: Resource<AldaNorResponseData>) {

                    this@apply.value = when (t?.status) {
                        Resource.Status.SUCCESS -> {
                            Resource.success(Pair(clickedZStoryId ?: "", t.data))
                        }
                        Resource.Status.LOADING -> {
                            Resource.loading()
                        }
                        else -> {
                            Resource.error()
                        }
                    }

                }
            })
        }

    /**
     * A null id does nothing: no request is sent and the stored id keeps its previous value.
     * Otherwise the id is stored before the request, so the mediator above can pair the result
     * with it.
     */
    fun getZStoryDetails(clickedZStoryId: String?, params: String?) {
        if (clickedZStoryId != null) {
            this.clickedZStoryId = clickedZStoryId
            repository.getZStoryDetails(clickedZStoryId, params)
        }
    }

    /**
     * False for a null id, an id not in the map, or a snippet without layout data. Otherwise it
     * returns the flag last set by getExpandedData or getCollapsedData, or the value the response
     * came with.
     */
    fun isExpanded(id: String?): Boolean {
        return if (id != null) {
            val collapsedItemData: SnippetResponseData? = expandCollapseButtonSnippetMap[id]
            collapsedItemData?.layoutData?.isExpanded ?: false
        } else
            false
    }

    /**
     * Starts a fresh first page. requestType is set first because requestSearchResults and the
     * response mapping read it, and the postback params are reset so paging starts again.
     */
    fun getInitialData(type: RequestType = RequestType.NORMAL) {
        requestType = type
        resetPostBackParams()
        requestSearchResults()
    }

    /**
     * Same as getInitialData but as PULL_TO_REFRESH, so results from this request do not change
     * the search bar.
     */
    fun onPullToRefresh() {
        requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        requestSearchResults()
    }

    /**
     * Null when the screen passed no interactionHome.
     */
    override fun injectDialogContext(): Context? = interactionHome?.getDialogContext()


    // Drops the placeholder dummies from the curated list and remembers their positions by snippet id.
    private fun extractRvDataFromResult(results: List<SnippetResponseData>?): List<UniversalRvData> {
        // Curates the raw results against the current filter info and drops null items before
        // placeholders are looked for.
        val curatedResult = SearchResultCurator.curateResults(results.orEmpty(), getCurrentFilterInfo(), true).filterNotNull()
        val placeholderPositions = ArrayList<Int>()
        curatedResult.forEachIndexed { index, item ->
            if (item is DummyViewData && item.placeHolderType == "response_dummy_id_placeholder_type") {
                item.id?.let { snippetId ->
                    snippetIdPositionMap[snippetId] = index
                    placeholderPositions.add(index)
                }
            }
        }
        val updatedResult = curatedResult.toMutableList()
        // Positions are removed from the highest down, so earlier positions stay valid. With
        // placeholders at 1 and 4 in six items, removing 4 then 1 leaves four items. Removing 1
        // first would shift the second placeholder to 3 and remove the wrong item.
        placeholderPositions.reversed().forEach { position ->
            updatedResult.removeAt(position)
        }
        return updatedResult
    }

    /**
     * Builds one search request from the current state. A prefetched result is used only for
     * TAB_REFRESH when the repository holds one. It then supplies the previous search params, if
     * its response has them, and the applied filters for the post body. Otherwise the base class's
     * previousSearchParams and the live applied filters are used.
     */
    fun requestSearchResults() {
        val prefetchedResult = if (requestType == RequestType.TAB_REFRESH &&
            repository.getPrefetchedResult() != null
        ) {
            repository.getPrefetchedResult()
        } else {
            null
        }
        // The postback params are read, not reset, here. getLoadMoreData relies on this to
        // continue from the last page, while the other entry points reset them first.
        val currentPostBackParams = postBackParams
        val searchParams = if (prefetchedResult == null ||
            prefetchedResult.searchResponse == null ||
            prefetchedResult.searchResponse?.previousSearchParams == null
        ) {
            previousSearchParams
        } else {
            prefetchedResult.searchResponse?.previousSearchParams
        }
        val hasMore = hasMore
        val postBody: HashMap<String, Any>? =
            if (prefetchedResult != null) {
                getPostBodyMapForPreFetchedResult(prefetchedResult)
            } else {
                getPostBodyMap()
            }
        // Gold-only results are asked for only when the stored toggle is on and this sub tab is
        // eligible. A null eligibility counts as not eligible, so the toggle on with null
        // eligibility gives false.
        val isGoldToggleOn = PrefsHelper.getBoolean("gold_mode_status", false)
        val showGoldOnly = if (isGoldToggleOn && isSubTabEligibleForGoldOnlyData == true) {
            true
        } else
            false
        lastGoldToggleState = showGoldOnly
        // The first field is always null in this call, and orderSchedulingId is read from the
        // shared constant at request time.
        repository.search(
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                null,
                currentPostBackParams,
                searchParams,
                hasMore,
                postBody,
                isGoldModeOn = showGoldOnly,
                orderSchedulingId = OrderSchedulingConstants.orderSchedulingId,
                requestType = requestType,
                postBodyParams = this.postBodyParams
            )
        )
    }

    /**
     * Logs a view-more tap for a collapsible list. var3 carries the list's collapsedCount, or 0
     * when the id has no entry, not the number of hidden items; var4 is "1" for expanding and "0"
     * for collapsing. Expanding list "abc" with collapsedCount 3 on page "home" sends var1 "home",
     * var2 "abc", var3 "3" and var4 "1". A null id sends nothing.
     */
    fun trackExpandCollapse(isExpanding: Boolean, pageType: String?, id: String?) {
        if (id != null) {
            val collapsibleItemsCount =
                expandCollapseButtonSnippetMap[id]?.layoutData?.collapsedCount ?: 0
            val finalisedStatus = if (isExpanding) "1" else "0"
            val remainingCount = collapsibleItemsCount.toString()

            val eventBuilder = AnalyticsEvent.builder()
            eventBuilder.eventName = "ListingsSnippetViewMoreTapped"
            eventBuilder.var1 = pageType ?: ""
            eventBuilder.var2 = id
            eventBuilder.var3 = remainingCount
            eventBuilder.var4 = finalisedStatus
            LegacyAnalyticsTracker.track(eventBuilder.build(), "")
        }
    }

    /**
     * A pill whose action opens the time slot selector is handed to the screen as an API call
     * action and tracked, and it stays applied. Any other applied pill is marked not applied
     * before the base class handles the click.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        when (data.clickAction?.actionType) {
            "open_time_slot_selector" -> {
                val actionData = data.clickAction?.actionData as? ApiCallActionData
                interactionHome?.handleApiCallAction(actionData)
                AnalyticsTracker.instance.trackClick(data)
            }
            else -> {
                data.isApplied = false
                super.onAppliedPillClicked(data)
            }
        }
    }

    /**
     * The pill is marked applied before the base class handles it.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)
    }

    /**
     * The time slot action is handled here, and the base class still receives every click,
     * including that one.
     */
    override fun onPillClickListener(clickAction: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
        when (clickAction?.actionType) {
            "open_time_slot_selector" -> {
                val actionData = clickAction?.actionData as? ApiCallActionData
                interactionHome?.handleApiCallAction(actionData)
                AnalyticsTracker.instance.trackClick(trackingDataProvider)
            }
        }
        super.onPillClickListener(clickAction, trackingDataProvider)
    }

    /**
     * Does nothing when the screen passed no interactionHome.
     */
    override fun refreshWithAppliedFilters() {
        interactionHome?.refreshFilters()
    }

    /**
     * Requests a new first page with the applied filters; the postback params are reset so paging
     * starts over.
     */
    fun getDataWithAppliedFilters(type: RequestType = RequestType.FILTERS) {
        this.requestType = type
        resetPostBackParams()
        requestSearchResults()
    }

    /**
     * Unlike the other entry points, this keeps the postback params, so the repository receives
     * the paging state of the last response.
     */
    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        requestSearchResults()
    }

    /**
     * Filters are cleared and the repository's cached state is dropped before a NORMAL first-page
     * request is sent.
     */
    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>?) {
        clearAllFilters(list)
        repository.invalidateAll()
        getInitialData(RequestType.NORMAL)
    }

    /**
     * True while the latest response carried tab data.
     */
    val isTabUiActive: Boolean
        get() = tabsDataLD.value != null

    /**
     * Switches tabs when the item has an id and an open-tab action; anything else is sent on as a
     * custom click action. On every such click, even for the tab already selected, the screen
     * state is saved and the tab's post body is stored in customQueryParams, so later requests
     * carry that post body. A new tab also tells the screen whether it is the first tab, becomes
     * the selected id, and clears local filters and previous search params. This method does not
     * itself call requestSearchResults.
     */
    override fun onMellaVioItemClicked(data: BaseMellaVioItem?, pos: Int?) {
        if (data?.id != null && data.clickAction?.actionData is OpenTabActionData) {
            repository.saveState(interactionHome?.getCurrentState())
            customQueryParams = PrefetchManager.parsePostBody(data.clickAction?.actionData as? OpenTabActionData)
            AnalyticsTracker.instance.trackClick(data)
            if (!repository.isSelectedTab(data.id)) {
                // A null answer, meaning no tabs data, leaves the screen's flag unchanged.
                val isFirstTab = checkIsFirstTabSelected(data.id)
                if (isFirstTab == true) {
                    interactionHome?.setNonFirstTabSelected(false)
                } else if (isFirstTab == false) {
                    interactionHome?.setNonFirstTabSelected(true)
                }
                repository.setSelectedTabId(data.id)
                clearAppliedLocalTabFilters()
                resetPreviousSearchParams()
                interactionHome?.scrollToTop()
            }
        } else {
            sendCustomClickAction(data?.clickAction)
        }
    }

    // Null when there are no tabs to look in.
    private fun checkIsFirstTabSelected(itemId: String?): Boolean? {
        // Compares ids ignoring case, so "A" matches a tab "a". An id found at index 0 gives true
        // and one at any other index gives false. An id found nowhere also gives false, because
        // indexOfFirst returns -1. A null itemId matches the first tab whose id is null.
        val mellaVio: BaseMellaVio = tabsDataLD.value ?: return null
        val selectedIndex =
            mellaVio.items?.indexOfFirst { item -> item?.id.equals(itemId, ignoreCase = true) } ?: return null
        return selectedIndex == 0
    }

    /**
     * No tabs data counts as not the first tab.
     */
    fun isFirstTabSelected(): Boolean {
        return checkIsFirstTabSelected(repository.getSelectedTabId()) == true
    }

    /**
     * Returns what repository.restoreState holds, which onMellaVioItemClicked stores through
     * saveState before a tab switch.
     */
    fun getPreFetchedResultCurrentState() = repository.restoreState()


    /**
     * Each call builds a new map from the page and tab params, so callers may change it freely.
     */
    override fun getDefaultParams(): HashMap<String, Any?> {
        return extraQueryParams
    }

    /**
     * Read from the provider on each access.
     */
    override val locationSearchSource: LocationSearchSource? get() {
        return snippetInteractionProvider.locationSearchSource
    }

    /**
     * The three type-47 callbacks send the click action of the tapped part (top container,
     * restaurant card or bottom button) through sendCustomClickAction; a null snippet sends a null
     * action.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(
        zV2ImageTextSnippetType47SnippetDataType: V2ImageTextSnippetDataType47?
    ) {
        val it = zV2ImageTextSnippetType47SnippetDataType?.topContainer
        sendCustomClickAction(it?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(
        v2ImageTextSnippetDataType2: V2ImageTextSnippetDataType2?
    ) {
        val it = v2ImageTextSnippetDataType2
        sendCustomClickAction(it?.actionitemData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        zTypeSV2ImageTextSnippetType47SnippetDataType: V2ImageTextSnippetDataType47?
    ) {
        val it = zTypeSV2ImageTextSnippetType47SnippetDataType?.bottomButton
        sendCustomClickAction(it?.clickAction)
    }

    /**
     * Overrides such as this one only forward to the provider. An explicit override takes the
     * place of the by delegation for that member, with the same effect here.
     */
    override fun onImageTextType43Click(item: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(item)
    }

    /**
     * When the bottom button's action is an API call, the item is flagged as loading and the
     * screen is asked to show its loader. The call is then made here with an ActionApiCallback
     * that holds the action data, this view model and the item. Any other tap, including one with
     * a null item, goes to the provider.
     */
    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        val apiCallActionData = item?.bottomButton?.clickAction?.actionData as? ApiCallActionData
        if (item != null && apiCallActionData != null) {
            item.showLoader = true
            interactionHome?.showBottomButtonLoader(item)
            ApiCallActionHandler.callApi(apiCallActionData, ActionApiCallback(apiCallActionData, this, item))
        } else {
            snippetInteractionProvider.onImageTextType9V2Click(item)
        }
    }

    /**
     * Emits the new tab's items together with the old tab's count. Switching from a tab of 5 items
     * to one of 3 sends the 3 items and 5, and a missing old list counts as 0. Both positions must
     * be valid indexes of tabs, since get throws on an out-of-range index. Nothing is sent when
     * the new tab has no item list.
     */
    override fun onPositionSelected(selectedPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {
        data.tabs?.get(selectedPosition)?.rvItemList?.let { rvItemList ->
            val previousItemCount = data.tabs?.get(previousPosition)?.rvItemList?.size ?: 0
            universalListUpdateEvent.value = TabSwitchListUpdate(rvItemList, data, previousItemCount)
        }
    }

    override fun fireAction(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, baseTrackingData)
    }

    override fun trackVideoShowcaseClicked(
        topFrameBottomBarTrackingContainerData: List<TrackingData>?,
        currentPosition: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(
            topFrameBottomBarTrackingContainerData,
            currentPosition
        )
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onRiderTipAmountClicked(it: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(it)
    }

    override fun handleClickActionEvent(
        it: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        eventDetails: ActionClickEvent?
    ) {
        snippetInteractionProvider.handleClickActionEvent(it, clickHandlerData, eventDetails)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onBottomButtonClicked(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(item)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSwitchClicked(
        view: View,
        baseActionSnippetType4Data: ActionSnippetType4Data?
    ) {
        snippetInteractionProvider.onSwitchClicked(view, baseActionSnippetType4Data)
    }

    override fun onFormSnippetEditTextHasFocus(interactionDataType1: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(interactionDataType1)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(id: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(id)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(item)
    }

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(item)
    }

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(item)
    }

    override fun onVideoShowcaseButtonClicked(
        it: ActionItemData?,
        _renderData: ZVideoShowcaseSnippetData?,
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(it, _renderData)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(item)
    }

    override fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(item)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        carouselContainerData: ZCarouselGalleryRvData?,
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, carouselContainerData)
    }

    override fun onCarouselBottomRightTagClicked(
        it: ActionItemData?,
        carouselContainerData: ZCarouselGalleryRvData?,
        parentTrackingProvider: TrackingProvider?,
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            it,
            carouselContainerData,
            parentTrackingProvider
        )
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(item)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(item)
    }

    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(item)
    }

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(item)
    }

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(item)
    }

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(item)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineType2BottomContainerButtonClick(action: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(action)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    /**
     * Handled by the screen rather than the provider.
     */
    override fun onVallaVoType5AnimationStarted(data: VallaVoType5Data?) {
        interactionHome?.onVallaVoAnimationStarted(data)
    }

    /**
     * Only sets the shared pending-update flag in BookmarkFlags; the provider is not called.
     */
    override fun onVallaVoType5AnimationFinished(data: VallaVoType5Data?) {
        BookmarkFlags.pendingUpdate = true
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onMultilineButtonClicked(action: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(action, type)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onMellaVioItemUnSelected(data: BaseMellaVioItem?) {
        snippetInteractionProvider.onMellaVioItemUnSelected(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(it: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(it)
    }



    /**
     * Updates the screen first, then the repository's toggle selection for the restaurant, so
     * lists built later show the same state.
     */
    override fun updateRestaurantBookmarkState(
        show: Boolean,
        resId: String,
        oldIcon: Any?,
        sourceId: String,
    ) {
        interactionHome?.updateBookmarkState(show, resId, oldIcon, sourceId)
        repository.updateToggleSelection(resId, show)
    }

    override fun onScratchCardSnippetType1ButtonClicked(it: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(it)
    }

    override fun onScratchCardSnippetType1Clicked(it: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(it)
    }

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(item)
    }

    /**
     * Handled here instead of by the provider: the tap is emitted on
     * accordionSnippetActionDataChannel in viewModelScope.
     */
    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitOnChannel(
            interactionData = item,
            scopeProvider = viewModelScope,
            channels = accordionSnippetActionDataChannel
        )
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(item)
    }

    override fun onTimelineFooterRightIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(item)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, action: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, action)
    }

    override fun onType14ItemClicked(view: Any?) {
        snippetInteractionProvider.onType14ItemClicked(view)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        resData: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, resData)
    }

    override fun onActionButtonClicked(
        bgId: String?,
        trackingData: String,
        actionText: String?,
        clickAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onActionButtonClicked(
            bgId,
            trackingData,
            actionText,
            clickAction
        )
    }

    override fun onTagLayoutType3ActionClicked(action: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(action)
    }

    override fun onTagLayoutType2Clicked(clickData: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(clickData)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        it: V2ImageTextSnippetDataType23?,
        itemId: Boolean,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(it, itemId)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(it: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(it)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(item)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onZV2ResCardType6Clicked(
        it: V2RestaurantCardDataType6?,
        clickAction: ActionItemData?,
        orderLogicAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onZV2ResCardType6Clicked(it, clickAction, orderLogicAction)
    }

    override fun onZV2ResCardType6ActionButtonClicked(it: ActionItemData?) {
        snippetInteractionProvider.onZV2ResCardType6ActionButtonClicked(it)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onActionItem1Clicked(it: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(it)
    }

    override fun onActionItem2Clicked(it: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(it)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(it: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(it)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tabIconStyle: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            tabIconStyle
        )
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun onVideoCompleted(toolTipData: String?, videoTime: String?) {
        snippetInteractionProvider.onVideoCompleted(toolTipData, videoTime)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        it: ActionItemData?,
        data: CrystalSnippetDataType1?,
        position: Int,
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(it, data, position)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(
        data: TextButtonSnippetDataType3?
    ) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onImageTextType15V2BottomActionClick(it: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(it)
    }

    override fun onImageTextType15V2RightActionClick(it: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(it)
    }

    override fun onImageTextType15V2ActionClick(it: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(it)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun onSnippetType37Clicked(
        baseTrackingData: ActionItemData?,
        data: ImageTextSnippetDataType37,
    ) {
        snippetInteractionProvider.onSnippetType37Clicked(baseTrackingData, data)
    }

    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callBack: (isSelected: Boolean) -> Unit,
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(
            toggleButtonData,
            callBack
        )
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun v2ImageTextSnippetType56SnippetClick(v2ImageTextSnippetType56Data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(v2ImageTextSnippetType56Data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onSnippetType37RightButtonClicked(
        baseTrackingData: ActionItemData?,
        data: ImageTextSnippetDataType37?,
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(baseTrackingData, data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(res: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(res)
    }

    override fun onTextSnippetType10Clicked(it: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType10Clicked(it)
    }

    override fun onHeaderType5ShareButtonClicked(resData: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(resData)
    }

    override fun onType36ItemClicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        tappedOnCounter: Boolean,
    ) {
        snippetInteractionProvider.onType36ItemClicked(data, snippetData, tappedOnCounter)
    }

    override fun onTipsSnippetType1ToggleKeyboard(hide: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(hide)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, value: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, value)
    }

    override fun onTipsSnippetType1CheckBoxClick(it: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(it, data)
    }

    override fun onTipsSnippetType1CustomTipClick(it: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(it)
    }

    override fun onTipsSnippetType1ApplyClicked(value: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(value)
    }

    override fun onTipRiderButtonClicked(action: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(action)

    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onRightActionClicked(it: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(it)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onButtonClicked(clickAction: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(clickAction, data)
    }

    override fun onTimerFinish(it: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(it)
    }

    override fun onTextSnippetType3Click(action: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(action)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onTimelineType1RightIconClicked(
            apiCallAction: ActionItemData?,
            timelineType: TimelineDataType1?,
            shouldExpand: Boolean,
            deeplink:String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            apiCallAction,
            timelineType,
            shouldExpand,
            deeplink
        )
    }
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        item: ZV2ImageTextSnippetDataType27?,
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, item)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onAddOnsCollapsibleClicked(
        index: Int,
        item: AddOnsCollapsibleData,
    ) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(index, item)
    }

    override fun onFormActionButtonClicked(
        it: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        skipText: View?,
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(it, inputFieldText, skipText)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentVideoPosition: Long,
        lastPausedTime: Long,
        resumed: Boolean,
        seeked: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(
            videoData,
            currentVideoPosition,
            lastPausedTime,
            resumed,
            seeked
        )
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentVideoPosition: Long,
        lastPlayedTime: Long,
        atEnd: Boolean,
        isScrolling: Boolean,
    ) {
        snippetInteractionProvider.trackPause(
            videoData,
            currentVideoPosition,
            lastPlayedTime,
            atEnd,
            isScrolling
        )
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, lastSeekTo: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, lastSeekTo)
    }

    override fun trackVideoLag(data: BaseVideoData, videoLag: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, videoLag, resolution)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        it: ActionItemData?,
        _renderData: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            it,
            _renderData
        )
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Forwards only. onCleared also calls the provider's onProviderCleared itself.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun updateCarousalGalleryCurrentItemId(
        itemId: String?,
        shouldCheckActionItem: Boolean?,
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(
            itemId,
            shouldCheckActionItem
        )
    }

    override fun updateCurrentSwitcherPosition(currentPosition: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(currentPosition, id)
    }

    /**
     * Returns the provider's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(itemData: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(itemData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(snippetData)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(item)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tabIconStyle: String?,
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            tabIconStyle
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, tabIconStyle: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, tabIconStyle)

    }

    override fun onShareButtonTapped(it: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(it)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        it: ActionItemData?,
        _renderData: UniversalRvData?,
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(it, _renderData)
    }

    override fun v2ImageTextSnippetType44SnippetClick(v2ImageTextSnippetType44Data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(v2ImageTextSnippetType44Data)
    }

    override fun onTextSnippetType3RightIconClick(it: ActionItemData?, eventDetails: ActionClickEvent?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(it, eventDetails)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(it: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(it)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        it: OrderHistorySnippetType2Data?,
        action: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(it, action)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(it: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(it)
    }

    override fun onOrderHistoryType1SnippetClicked(it: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(it)
    }

    override fun onOrderHistoryType2ButtonClicked(
        it: OrderHistorySnippetType2Data?,
        action: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(it, action)
    }

    override fun onOrderHistoryType2RatingChanged(
        it: OrderHistorySnippetType2Data?,
        action: ActionItemData?,
        updatedRating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(it, action, updatedRating)
    }

    override fun onOrderHistoryType2SnippetClicked(it: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(it)
    }

    override fun onCarouselGalleryViewed(it: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(it)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onTimelineContainerButtonClicked(it: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(it)
    }

    override fun onTextSnippetType9RatingChanged(it: ZTextSnippetType9Data?, updatedRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(it, updatedRating)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun getAppliedCommonFilters(): Set<String> {
        //in case of pre fetch we need to return the fixed filters if any, that were selected earlier before resuming
        return if (repository.hasPrefetchData() &&
            requestType == RequestType.TAB_REFRESH
        ) {
            repository.getAppliedFilters()
        } else {
            super.getAppliedCommonFilters()
        }
    }

    /**
     * The repository's set is updated before the base class, keeping it equal to the filters in
     * use. That set is what getAppliedCommonFilters returns on a prefetched tab refresh.
     */
    override fun onFilterAdded(appliedKeys: Set<String>) {
        repository.addAppliedFilters(appliedKeys)
        super.onFilterAdded(appliedKeys)
    }

    /**
     * Removes the keys from the repository first, mirroring onFilterAdded.
     */
    override fun onFilterRemoved(removedKeys: Set<String>) {
        repository.removeAppliedFilters(removedKeys)
        super.onFilterRemoved(removedKeys)
    }

    /**
     * The key under which buildPostBodyMap puts the applied filter set.
     */
    override fun getFilterKey(): String {
        return currentFilterListKet
    }

    /**
     * Null when the screen passed no interactionHome.
     */
    override val filterTrackingData: SearchTrackingHelperData? get() {
        return interactionHome?.getFilterTrackingData2()
    }

    /**
     * After the base class's own clean-up, this undoes the CartNetwork registration made in init,
     * clears the provider, and asks the repository to clear its untracked results.
     */
    override fun onCleared() {
        super.onCleared()
        CartNetwork.listeners.remove(bookmarkUploadCallbackHandler)
        snippetInteractionProvider.onProviderCleared()
        repository.clearUntrackedResults()
    }

    /**
     * Handled here: the snippet's click action is sent directly rather than through the provider.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        sendCustomClickAction(data?.clickAction)
    }

    /**
     * Decides from the current filter info whether the filter rail hides on scroll. A null setting
     * or "always" never hides it. "scroll_up" gives false while isScrolling is true and true while
     * it is false. Any other value gives true whatever isScrolling is.
     */
    fun shouldHideRailOnScrollDown(isScrolling: Boolean): Boolean {
        return if (getCurrentFilterInfo()?.shouldStickOn == null) {//safe check
            false
        } else if (getCurrentFilterInfo()?.shouldStickOn == "always") {
            false
        } else {
            !(getCurrentFilterInfo()?.shouldStickOn == "scroll_up" && isScrolling)
        }
    }

    /**
     * Rebuilds the story line-up: unwatched stories first in their original order,
     * followed by the watched ones (marked as clicked) in the order they were watched.
     */
    fun swapAndUpdateZStoryLine(
        originalStoriesLineUp: LinkedList<V2ImageTextSnippetDataType17>,
        watchedStoryIds: String,
        storyItems: List<UniversalRvData>
    ) {
        // The stored string lists watched ids joined by "#", so "s2#s5" gives s2 then s5. The
        // isNotEmpty guard keeps the list empty when nothing is stored.
        val completelyViewedStories = ArrayList<String>()
        if (watchedStoryIds.isNotEmpty()) {
            completelyViewedStories.addAll(watchedStoryIds.split("#"))
        }
        // Ids are removed through the iterator while walking the list, which a for loop over the
        // list could not do without a ConcurrentModificationException. Any exception is logged,
        // and the method goes on with whatever ids remain.
        try {
            // Drop watched ids that are no longer part of the stories.
            val iterator = completelyViewedStories.listIterator()
            while (iterator.hasNext()) {
                val storyId = iterator.next()
                // An id that matches no story in the rail is removed, so watched "s2#s9" with a
                // rail of s1, s2 and s3 keeps only s2. With an empty rail, takeIf gives null and
                // every id is removed.
                storyItems.takeIf { it.isNotEmpty() }
                    ?.firstOrNull { storyId == (it as? V2ImageTextSnippetDataType17)?.id }
                    ?: iterator.remove()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        // Watched stories are appended in watched order and set to CLICKED. This changes the
        // shared item objects, so the same items in aldaNor and in the response list carry the
        // new state.
        completelyViewedStories.takeIf { it.isNotEmpty() }?.forEach { storyId ->
            storyItems.takeIf { it.isNotEmpty() }?.let { items ->
                (items.firstOrNull { storyId == (it as? V2ImageTextSnippetDataType17)?.id }
                        as? V2ImageTextSnippetDataType17)?.let { story ->
                    story.loadingState = ProgressiveImageView.Status.CLICKED
                    // A watched id listed twice appends the same story twice.
                    originalStoriesLineUp.addLast(story)
                }
            }
        }
        // Unwatched stories are placed in front, in rail order, only when the line-up is not yet
        // the size of the rail. With a rail of s1, s2, s3 and s4 and watched "s3#s1", the line-up
        // is s3, s1 after the loop above and ends as s2, s4, s3, s1. When every item is a watched
        // story, the sizes match and this step is skipped.
        if (originalStoriesLineUp.size != storyItems.size) {
            var insertPosition = 0
            for (storyItem in storyItems) {
                // Items that are not type-17 stories are skipped and never enter the line-up.
                val story = storyItem as? V2ImageTextSnippetDataType17 ?: continue
                // story.id is checked against the watched ids that survived the pruning above.
                if (completelyViewedStories.firstOrNull { it == story.id } == null) {
                    originalStoriesLineUp.add(insertPosition, story)
                    insertPosition++
                }
            }
        }
    }

    /**
     * Does nothing and returns false for null toggle data. Otherwise BookmarkHelper handles the
     * tap with this object as listener and the shared upload callback. The repository then records
     * the toggle's id, or the empty string when it is null, with its isSelected value as read
     * after the helper ran, and true is returned.
     */
    fun checkAndUpdateBookmarkState(
        toggleButtonData: ToggleButtonData?,
        sourceId: String,
    ): Boolean {
        if (toggleButtonData != null) {
            BookmarkHelper.onToggleClicked(
                toggleButtonData,
                sourceId,
                this,
                bookmarkUploadCallbackHandler
            )
            val value = toggleButtonData.id
            val show = toggleButtonData.isSelected
            repository.updateToggleSelection(value.orEmpty(), show)
            return true
        }
        return false
    }

    /**
     * Passed to the screen; nothing happens when interactionHome is null.
     */
    override fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
        interactionHome?.setUpOSTour(view, data)
    }

    /**
     * Callbacks the hosting screen implements for this view model: API call actions, the first-tab
     * flag, bookmark icons, animation starts, scrolling to the top, filter refresh, saving state
     * before a tab switch, guided tours, button loaders and filter tracking data.
     */
    interface HomeInteraction : BaseListener {
        fun handleApiCallAction(data: ApiCallActionData?)
        fun setNonFirstTabSelected(isNonFirstTabSelected: Boolean)

        fun updateBookmarkState(
            show: Boolean,
            value: String,
            oldIcon: Any?,
            id: String,
        )

        fun onVallaVoAnimationStarted(data: UniversalRvData?)
        fun scrollToTop()

        fun refreshFilters()

        fun getCurrentState(): Parcelable?
        fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?)
        fun showBottomButtonLoader(imageTextLayoutType9: V2ImageTextSnippetDataType9)
        fun getFilterTrackingData2(): SearchTrackingHelperData?
    }

    /**
     * Builds the view model with the five values it was given; eligibility is non-null here, while
     * the constructor itself defaults it to false. create ignores modelClass and always returns a
     * HomeListViewModel cast to T, so it must only be used to obtain this class.
     */
    class HomeListViewModelFactory(
        val repository: SearchResultsView,
        val homeListDataCurator: Sink,
        val interactionHome: HomeInteraction?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isSubTabEligibleForGoldOnlyData: Boolean,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeListViewModel(
                repository,
                homeListDataCurator,
                interactionHome,
                snippetInteractionProvider,
                isSubTabEligibleForGoldOnlyData
            ) as T
        }
    }

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(item)
    }

    /** Query params the page was opened with (the fragment's "KEY_EXTRA_QUERY_PARAMS"). */
    var extraQueryParamsMap: HashMap<String, String>? = null
        /**
         * Only setExtraQueryParams assigns it from outside.
         */
        private set

    /** The post body of the selected tab, set when a tab is switched to. */
    var customQueryParams: HashMap<String, String?>? = null

    /**
     * Replaces the page params wholesale. Null drops them, so later requests carry only the tab's
     * post body.
     */
    fun setExtraQueryParams(params: HashMap<String, String>?) {
        extraQueryParamsMap = params
    }

    /** Params every request of this page carries: the page's query params, then the tab's post body. */
    val extraQueryParams: HashMap<String, Any?>
        get() = HashMap<String, Any?>().apply {
            // Tab params are added after page params, so the tab wins on a shared key: page
            // {"sort": "a"} and tab {"sort": "b"} give "b".
            extraQueryParamsMap?.let { putAll(it) }
            customQueryParams?.let { putAll(it) }
        }

    /** Request params: the common ones and the applied filters under the filter list key. */
    fun getPostBodyMap(): HashMap<String, Any> = buildPostBodyMap(getAppliedCommonFilters())

    /** As [getPostBodyMap], but with the filters the prefetched result was fetched with. */
    fun getPostBodyMapForPreFetchedResult(prefetchedResult: PrefetchedResultModel): HashMap<String, Any> =
        buildPostBodyMap(prefetchedResult.appliedFilterList)

    /**
     * Copies the extra params and drops any null value, because this map cannot hold one. It then
     * puts the filter set under getFilterKey, replacing any extra param with that key. Extra
     * params {"a": "1", "b": null} with filters {"f1"} give {"a": "1", key: {"f1"}}.
     */
    private fun buildPostBodyMap(filters: Set<String>): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        for ((key, value) in extraQueryParams) {
            if (value != null) params[key] = value
        }
        params[getFilterKey()] = filters
        return params
    }

    /** A tap on a type-59 row (in the list or pinned on top): its click action runs like any snippet tap. */
    override fun handleClick(clickAction: ActionItemData?, snippetIdentifier: String?) {
        handleClickActionEvent(clickAction, null, null)
    }

    /** A tap on a type-59 row's button: its click action runs like any snippet tap. */
    override fun handleButtonClick(clickAction: ActionItemData?, snippetIdentifier: String?) {
        handleClickActionEvent(clickAction, null, null)
    }
}
