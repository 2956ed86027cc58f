/*
 * Turns the repository's home, nominee and vote streams into screen state. Each MediatorLiveData
 * below observes one repository LiveData and maps its Resource status to list data, loading flags
 * or overlays. Home results pass through buildHomeRvData, which flattens typed sections into one
 * row list and records accordion ids and snippets for later lookup. Nominee lists are published as
 * they arrive and shaped into rows on demand by buildRvData. Vote replies are filtered per award
 * by timestamp, so an older reply never replaces a newer one. Requests go the other way through
 * fetchNominees, castVote and clearState, which call straight into the repository.
 */
package app.lornevo.ui

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import foundation.android.app.application.context.ApplicationContextHolder as ContextHolder
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import app.http.utils.NetworkUtils
import app.lornevo.viewmodel.AwardsViewModel

import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.library.zomato.ordering.lorneVo.LorneVoHelper
import com.library.zomato.ordering.lorneVo.data.VoteApiData
import com.library.zomato.ordering.lorneVo.data.LorneVoApiData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.R as AndroidR
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements AwardsView on top of an AwardsViewModel repository. Every stream exposed here is
 * either derived from the repository's Resource-wrapped LiveData or set directly by the mappers
 * below.
 */
class LorneVoViewModel(
    private val repository: AwardsViewModel,
    private val initModel: LorneVoFragment.InitModel?
) : ViewModel(), AwardsView {

    /**
     * Home page overlays: a shimmer while loading, a no-content view when a success has no
     * response, and a retry view on error.
     */
    val overlayLD = MutableLiveData<NitroOverlayData?>()
    /**
     * Set to true while a nominee request is loading and to false once it succeeds or fails. It is
     * exposed through getProgressState.
     */
    val loadingLD = MutableLiveData<Boolean?>()
    /**
     * Holds overlays for nominee requests only. Keeping them apart from overlayLD means a nominee
     * failure does not replace the home page overlay.
     */
    val overlayErrorLD = MutableLiveData<NitroOverlayData?>()
    val shimmerLD = MutableLiveData<Boolean?>()
    val refreshLD = MutableLiveData<Boolean?>()
    /**
     * Accordion snippets from home builds, keyed by their id as text. Unlike accordionIds this map
     * is not cleared between builds, so a repeated id is overwritten and older ids remain.
     */
    private val snippetMap = HashMap<String, SnippetResponseData?>()
    private val snippetListMap = HashMap<String?, List<SnippetResponseData?>?>()
    /**
     * Re-requests the home page with the url, body and query params from the init model. With no
     * init model, all three arguments are null.
     */
    override fun clearState() {
        repository.fetchHome(initModel?.url, initModel?.postBody, initModel?.deeplinkQueryParams)
    }

    /**
     * Ids of accordion sections, in the order they appear in the most recent home build.
     */
    private val accordionIds = mutableListOf<String>()
    /**
     * Remembered by fetchNominees so that the retry on the error overlay can repeat the same
     * request.
     */
    private var lastNomineesUrl: String? = null
    private var lastNomineesPostParams: String? = null
    private var lastNomineesClickedTitle: String? = null
    val headerLD = MutableLiveData<SnippetResponseData?>()
    /**
     * Newest published vote timestamp for each award, keyed by the award id as text. Only the
     * voteLD observer reads and writes it.
     */
    private val timestampMap = HashMap<String, Double?>()
    private var listener: LorneVoFragment.ExpandedState? = null
    /**
     * Starts as a pair of nulls. Within this class it is only stored, for callers to read and
     * replace.
     */
    override var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)
    private var requestType: LorneVoFragment.Companion.RequestType? = null

    /**
     * Several getters below return properties declared further down. Property initializers run
     * during construction, so those properties are set before any getter can be called.
     */
    override fun getAwardsLiveData() = apiDataLD

    override fun getErrorOverlayData(): LiveData<NitroOverlayData?> {
        return overlayErrorLD
    }

    override fun getLoadingState(): LiveData<Boolean?> = shimmerLD

    /**
     * Keeps only the most recent expanded-state holder, which getPageState returns.
     */
    override fun setPageState(w: LorneVoFragment.ExpandedState) {
        listener = w
    }

    override fun getRvDataLiveData() = rvDataLD

    override fun getSelectedIds() = accordionIds

    override fun getRequestType(): LorneVoFragment.Companion.RequestType? {
        return requestType
    }


    override fun getHeaderDataLD(): LiveData<SnippetResponseData?> {
        return headerLD
    }

    /**
     * Only records the type for getRequestType; no request is started here.
     */
    override fun requestData(type: LorneVoFragment.Companion.RequestType) {
        requestType = type
    }

    /**
     * Returns the mutable holder itself, so callers can also set the progress flag.
     */
    override fun getProgressState(): MutableLiveData<Boolean?> = loadingLD

    override fun getVoteLiveData() = voteLD

    override fun getRetryState() = refreshLD

    override val overlayLiveData: LiveData<NitroOverlayData?> get() = overlayLD

    /**
     * The arguments are stored before the repository call so that a later retry repeats this exact
     * request, nulls included.
     */
    override fun fetchNominees(url: String?, postParams: String?, clickedTitle: String?) {
        lastNomineesUrl = url
        lastNomineesPostParams = postParams
        lastNomineesClickedTitle = clickedTitle
        repository.fetchNominees(url, postParams, clickedTitle)
    }

    override fun getPageState() = listener

    /**
     * Config for the city search screen, with current-location detection turned off. The hint and
     * title are read from string resources each time this is called.
     */
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig {
        return LocationSearchActivityStarterConfig(
            SearchType.DEFAULT,
            showDetectCurrentLocation = false,
            searchHint = ResourceUtils.getString(R.string.location_search_city_hint),
            source = LocationSearchSource.ZOMATO_AWARDS,
            searchTitle = ResourceUtils.getString(R.string.select_address)
        )
    }

    override fun getVoteErrorLiveData() = searchQueryLD

    /**
     * Returns the live map, so callers see entries added by later home builds.
     */
    override fun getSnippetsById() = snippetMap

    /**
     * Republishes each vote error string from the repository without changing it.
     */
    private val searchQueryLD = MediatorLiveData<String>().apply {
        addSource(repository.getVoteError(), Observer { query ->
            value = query
        })
    }

    private val voteLD = MediatorLiveData<VoteApiData?>().apply {
        addSource(repository.getVoteData(), Observer { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // Only publish a vote response newer than the last one seen for the same award
                    val tagHelper = res.data?.response?.tagHelper
                    // Example: award 7 has no entry yet, so it starts at 0.0. A reply with
                    // timeStamp 5.0 passes 0.0 < 5.0, is stored and published. A later reply with
                    // 3.0 fails 5.0 < 3.0 and is dropped, as is an equal timestamp. A null award
                    // id uses the key "null". A reply without a timestamp counts as 0.0 and is
                    // never published.
                    var timestamp = timestampMap[(tagHelper?.awardId).toString()]
                    if (timestamp == null) {
                        timestampMap[(tagHelper?.awardId).toString()] = 0.0
                    }
                    timestamp = timestampMap[(tagHelper?.awardId).toString()]
                    if ((timestamp ?: 0.0) < (tagHelper?.timeStamp ?: 0.0)) {
                        timestampMap[(tagHelper?.awardId).toString()] = tagHelper?.timeStamp
                        value = res.data
                    }
                }
                // Errors are published whatever their timestamp, and they leave timestampMap
                // unchanged. The published value may be null.
                Resource.Status.ERROR -> {
                    value = res.data
                }
                Resource.Status.LOADING -> Unit
            }
        })
    }

    private val rvDataLD = MediatorLiveData<ArrayList<UniversalRvData?>?>().apply {
        addSource(repository.getHomeData(), Observer { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // On success with a response, the header is set first, then the whole list is
                    // replaced, then a page impression is sent. On success without a response the
                    // list is left as it was and the no-content overlay is shown instead.
                    if(res.data?.response != null) {
                        headerLD.value = res?.data?.response?.headerData
                        value = buildHomeRvData(res.data?.response?.results)
                        LorneVoHelper.sendPageImpressionEvent(
                            AnalyticsTracker.instance,
                            res.data?.response
                        )
                    }
                    else {
                        overlayLD.value =
                            createNoContentOverlay(this@LorneVoViewModel, res.message)
                    }
                }

                Resource.Status.ERROR -> {
                    // The retry repeats the initial home request from the init model, just as
                    // clearState does.
                    overlayLD.value = createNcvOverlay(this@LorneVoViewModel, {
                        repository.fetchHome(
                            initModel?.url,
                            initModel?.postBody,
                            initModel?.deeplinkQueryParams
                        )
                    })
                }
                // While loading, the home overlay shows the awards shimmer layout.
                Resource.Status.LOADING -> {
                    overlayLD.value = NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 1
                        shimmerLayoutID = R.layout.shimmer_zomato_awards_home
                    }
                }
            }
        })
    }

    private val apiDataLD = MediatorLiveData<LorneVoApiData?>().apply {
        addSource(repository.getNomineesData(), Observer { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    loadingLD.value = false
                    // A null or empty results list shows the no-content overlay and leaves the
                    // previously published nominee data in place.
                    if (res.data?.response?.results.isNullOrEmpty()) {
                        overlayErrorLD.value =
                            createNoContentOverlay(this@LorneVoViewModel, res.message)
                    } else {
                        value = res.data
                    }
                }

                Resource.Status.ERROR -> {
                    loadingLD.value = false
                    overlayErrorLD.value =
                        createNcvOverlay(this@LorneVoViewModel, {
                            // The retry repeats the request with the arguments of the last
                            // fetchNominees call.
                            fetchNominees(
                                lastNomineesUrl,
                                lastNomineesPostParams,
                                lastNomineesClickedTitle
                            )
                        })
                }
                Resource.Status.LOADING -> {
                    loadingLD.value = true
                }
            }
        })
    }

    /**
     * Passes the call straight to the repository; the reply arrives through voteLD.
     */
    override fun castVote(item: ActionItemData?, url: String?) {
        repository.castVote(item, url)
    }

    /**
     * Converts nominee sections into rows. Each section title becomes a grey TitleRvData, and each
     * item is copied into a new ImageTextSnippetDataType37 carrying postParams with its separator
     * on. For example, section A (title, two items) and section B (title, one item) give TitleA,
     * a1, a2, TitleB, b1. Here a2 loses its separator when TitleB is added, and b1 loses it at the
     * end.
     */
    override fun buildRvData(
        list: List<SnippetResponseData?>?,
        postParams: String?
    ): ArrayList<UniversalRvData> {
        val list1 = arrayListOf<UniversalRvData>()
        list?.forEachIndexed { _, data ->
            (data?.snippetData as? SnippetItemListResponse<*>)?.titleData?.let {
                // Once the title is added, the row two places back is the last item of the
                // previous section, and its separator is turned off.
                list1.add(
                    TitleRvData(
                        it,
                        null,
                        bgColor = ColorData("grey", "100")
                    )
                )
                (list1?.getOrNull(list1.size - 2) as? ImageTextSnippetDataType37)?.shouldShowSeparator =
                    false
            }
            (data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { it1 ->
                (it1 as? ImageTextSnippetDataType37)?.tagData?.let {
                    // The tag border takes the tag color and the tag text turns white. Both
                    // changes are made on the incoming item's tag data, which is then handed to
                    // the copy.
                    it.borderColor = (it1 as? ImageTextSnippetDataType37)?.tagData?.tagColorData
                }
                (it1 as? ImageTextSnippetDataType37)?.tagData?.tagText?.color =
                    ColorData("white", "500")
                // An item that is not an ImageTextSnippetDataType37 still adds a row, with every
                // copied field null.
                list1.add(
                    ImageTextSnippetDataType37(
                        titleData = (it1 as? ImageTextSnippetDataType37)?.titleData,
                        subtitleData = (it1 as? ImageTextSnippetDataType37)?.subtitleData,
                        subtitle2Data = (it1 as? ImageTextSnippetDataType37)?.subtitle2Data,
                        leftImageData = (it1 as? ImageTextSnippetDataType37)?.imageData,
                        rightButton = (it1 as? ImageTextSnippetDataType37)?.rightButton,
                        toggleButton = (it1 as? ImageTextSnippetDataType37)?.toggleButton,
                        postbackParams = postParams,
                        clickAction = (it1 as? ImageTextSnippetDataType37)?.clickAction,
                        tagData = (it1 as? ImageTextSnippetDataType37)?.tagData,
                        bottomButton = (it1 as? ImageTextSnippetDataType37)?.bottomButton,
                        bgColor = ColorData("grey", "100"),
                        shouldShowSeparator = true,
                        imageData = null, ratingData = null, id = null, rightButton2 = null, imageBigData = null, spanLayoutConfig = null
                    ).apply {
                        // The tracking list is not passed to the constructor, so it is set on the
                        // new row after construction.
                        trackingDataList = (it1 as? ImageTextSnippetDataType37)?.trackingDataList
                    }
                )
            }
        }
        // The last row loses its separator if it is an ImageTextSnippetDataType37. A null or empty
        // input returns an empty list.
        list1.lastOrNull()?.let {
            (it as? ImageTextSnippetDataType37)?.shouldShowSeparator = false
        }
        return list1
    }

    override fun getSnippetsMap() = snippetListMap

    /**
     * Compares each result's snippetType with fixed type strings and appends rows in result order;
     * a result whose type matches none adds nothing. As side effects it records accordion ids and
     * snippets, and it restyles several snippet objects in place before adding them.
     */
    private fun buildHomeRvData(results: List<SnippetResponseData>?): ArrayList<UniversalRvData?> {
        val list = ArrayList<UniversalRvData?>()
        // Cleared first so that the ids match only this build.
        accordionIds.clear()
        // Reused per section; each row receives its own copy and the buffer is then cleared
        val type39Items = ArrayList<UniversalRvData>()
        val type33Items = ArrayList<UniversalRvData>()
        results?.forEachIndexed { _, data ->
            if (data.layoutData?.snippetType == "v2_image_text_snippet_type_39") {
                list.add(
                    TitleRvData(
                        (data.snippetData as? SnippetItemListResponse<*>)?.titleData,
                        (data.snippetData as? SnippetItemListResponse<*>)?.subtitleData
                    )
                )
                (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                    (item as? V2ImageTextSnippetDataType39)?.let {
                        it.subtitle2Data?.font = TextSizeData("regular", "300")
                        type39Items.add(it)
                    }
                }
                // Each type-39 section adds a row holding only its own items.
                list.add(HorizontalRvData(ArrayList(type39Items)))
                type39Items.clear()
            }
            if (data.layoutData?.snippetType == "section_header_type_1") {
                (data.snippetData as? SectionHeaderData)?.let {
                    list.add(SectionHeaderVR.Data(it))
                }
            }
            if (data.layoutData?.snippetType == "accordion_snippet_type_6") {
                // The id is recorded even when the snippet is not an AccordionSnippetType6Data,
                // and a null id becomes "null". The list is cleared at the start of each home
                // build. getSelectedIds hands out this same list.
                accordionIds.add(data.id.toString())
                (data.snippetData as? AccordionSnippetType6Data)?.let { accordion ->
                    accordion.tagData?.tagText?.color = ColorData("white", null)
                    accordion.tagData?.borderColor = ColorData("red", "500")
                    accordion.id = data.id?.toInt()
                    // Title and subtitle fonts and colors are filled in only when missing, so
                    // values from the response win. The tag colors are always overwritten.
                    if (accordion.subtitle?.font == null) {
                        accordion.subtitle?.font = TextSizeData("regular", "300")
                    }
                    if (accordion.title?.font == null) {
                        accordion.title?.font = TextSizeData("medium", "400")
                    }
                    if (accordion.subtitle?.color == null) {
                        accordion.subtitle?.color = ColorData("grey", "500")
                    }
                    if (accordion.title?.color == null) {
                        accordion.title?.color = ColorData("grey", "900")
                    }
                    list.add(accordion)
                }
                // Stored even when the snippet data is not an AccordionSnippetType6Data, under the
                // same key text used in accordionIds.
                snippetMap[data.id.toString()] = data
            }
            // The button is rebuilt as a ZButtonItemData from the response text (an empty string
            // when missing), icons and click action. Its color defaults to red 400 when missing.
            // The result is then wrapped for rendering, and both objects carry the tracking list.
            if (data.layoutData?.snippetType == "action_snippet_type_2") {
                (data.snippetData as? ActionSnippetType2Data)?.buttonData?.let { buttonData ->
                    val buttonItemData = ZButtonItemData(
                        null,
                        -1,
                        -2,
                        buttonData.type,
                        buttonData.size,
                        TextData(buttonData.text ?: "", null, null),
                        buttonData.prefixIcon,
                        buttonData.suffixIcon,
                        buttonData.clickAction,
                        null,
                        buttonData.color ?: ColorData("red", "400"),
                        null,
                        null,
                        null,
                        0,
                        true
                    ).apply {
                        trackingDataList = buttonData.trackingDataList
                    }
                    val rendererData = ZButtonItemRendererData(buttonItemData).apply {
                        trackingDataList = buttonData.trackingDataList
                    }
                    // The accordion right above the button loses its separator
                    (list.getOrNull(list.size - 1) as? AccordionSnippetType6Data)?.shouldShowSeparator = false
                    list.add(rendererData)
                }
            }
            // A type-33 section adds a title row only when titleData exists. A null item list adds
            // no item rows. Exactly one item is added as a full row of its own; any other count
            // goes into one horizontal row on the same grey background.
            if (data.layoutData?.snippetType == "image_text_snippet_type_33") {
                if ((data.snippetData as? SnippetItemListResponse<*>)?.titleData != null) {
                    list.add(
                        TitleRvData(
                            (data.snippetData as? SnippetItemListResponse<*>)?.titleData,
                            (data.snippetData as? SnippetItemListResponse<*>)?.subtitleData,
                            ColorData("grey", "050")
                        )
                    )
                }
                val itemCount = (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.size
                if (itemCount != null) {
                    if (itemCount == 1) {
                        (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                            (item as? ImageTextSnippetDataType33)?.let {
                                it.bgColor = ColorData("grey", "050")
                                // Elevation and corner radius come from dimension resources
                                // through the held context. When no context is set they fall back
                                // to 0 and 4 pixels.
                                it.elevation =
                                    ContextHolder.context?.getPixelOffset(LibR.dimen.dimen_0)?.toFloat() ?: 0f
                                it.cornerRadius =
                                    ContextHolder.context?.getPixelOffset(LibR.dimen.sushi_spacing_micro)?.toFloat() ?: 4f
                                it.trackingDataList = it.trackingDataList
                                list.add(it)
                            }
                        }
                    } else {
                        (data.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                            (item as? ImageTextSnippetDataType33)?.let {
                                it.bgColor = ColorData("grey", "050")
                                it.elevation =
                                    ContextHolder.context?.getPixelOffset(LibR.dimen.dimen_0)?.toFloat() ?: 0f
                                it.cornerRadius =
                                    ContextHolder.context?.getPixelOffset(LibR.dimen.sushi_spacing_micro)?.toFloat() ?: 4f
                                it.trackingDataList = it.trackingDataList
                                type33Items.add(it)
                            }
                        }
                        // type33Items is reused per section in the same way as type39Items. A
                        // section whose item list is empty lands here and still adds a row, which
                        // is empty.
                        list.add(HorizontalRvData(ArrayList(type33Items), ColorData("grey", "050")))
                        type33Items.clear()
                    }
                }
            }
            // Only the first pager item is marked as having a non-scrollable parent; the other
            // items are left unchanged.
            if (data.layoutData?.snippetType == "v2_image_text_snippet_type_4") {
                (data.snippetData as? ViewPagerSnippetType3Data)?.let {
                    it.items?.getOrNull(0)?.hasNonScrollableParent = true
                    list.add(it)
                }
            }
        }
        return list
    }


    /**
     * Every requested class gets a LorneVoViewModel. The unchecked cast fails only when the
     * caller asks for an unrelated type.
     */
    class Factory(private val repo: AwardsViewModel, private val model: LorneVoFragment.InitModel?) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a new instance on every create call, all sharing the same repository and init
            // model.
            return LorneVoViewModel(repo, model) as T
        }

    }

    /**
     * Builds the empty-result overlay, using the server message when present and a string resource
     * otherwise.
     */
    private fun createNoContentOverlay(data: LorneVoViewModel, msg: String?) =
        NitroOverlayData().apply {
            noContentViewData.imageType = 2
            noContentViewData.setMessage(
                msg ?: ResourceUtils.getString(AndroidR.string.no_nominated_restaurants_found)
            )
            overlayType = 1
            sizeType = 2
        }

    /**
     * Builds the retry overlay. ncvType is 1 when the network is connected and 0 otherwise, and in
     * both cases the refresh click runs the given action.
     */
    private fun createNcvOverlay(data: LorneVoViewModel, action: () -> Unit) =
        NitroOverlayData().apply {
            if (NetworkUtils.isNetworkConnected()) {
                ncvType = 1
                ncvRefreshClickListener = View.OnClickListener { action() }
            } else {
                ncvType = 0
                ncvRefreshClickListener = View.OnClickListener { action() }
            }
            sizeType = 3
            overlayType = 1
        }
}
