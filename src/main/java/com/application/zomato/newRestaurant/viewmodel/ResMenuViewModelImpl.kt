/*
 * Backs the restaurant menu screen: it owns a MenuResSharedModelImpl repository, built from the
 * init model and the ViewModel's coroutine scope, and derives each screen stream from the
 * repository's single master LiveData. These streams are top snippets, blocker items, tabs, the
 * full-screen loader flag, navigation actions, restaurant metadata and the photo header. Each one
 * is recomputed from that one source whenever it emits, so they stay consistent with the same
 * response. User events from snippets go one of two ways: a few header and video callbacks go to
 * the host's ResMenuInteraction, and the rest are forwarded unchanged to the
 * BaseSnippetInteractionProvider. refresh parses a JSON parameter string, moves any master
 * postback value onto the repository, and asks it to fetch tab data, which in turn feeds the
 * derived streams.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherImpl
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.utils.findTabCardIndex
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import app.search.autosuggest.mapping.SnippetCurator
import ui.snippet.gallery.CarouselGalleryItemData
import ui.snippet.carousel.CarouselItem
import video.player.controls.animation.VideoPlaybackListener
import app.ui.action.ActionClickEvent
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.provider.HorizontalListProvider
import app.ui.carousel.HeaderData2 as HeaderData
import app.payments.upi.common.Event
import app.resources3.ResourceUtils
import app.http.GsonHelper as BaseGsonParser
import app.core.base.analytics.events.tracking.ImageViewerTracker

import java.lang.ref.WeakReference

/**
 * Implements ResMenuViewModel and also delegates BaseSnippetInteractionProvider to
 * snippetInteractionProvider through Kotlin's `by`, so any interface member not overridden below
 * falls through to the provider automatically. An explicit override here always wins over that
 * delegation, so changing what a snippet event does means editing the override in this class, not
 * the provider. The constructor parameters are kept as properties and read by the derived streams
 * and by createHeaderData.
 */
class ResMenuViewModelImpl(
    val resMenuInitModel: ResMenuInitModel,
    val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val interaction: ResMenuInteraction
) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * One-shot request to open a single photo, set by onPhotoClicked with the photo's Bundle
     * wrapped in Event; assigning .value means it must be set from the main thread.
     */
    override val openIndividualPhotoEvent: MutableLiveData<Event<Bundle>> = MutableLiveData()
    /**
     * Holds a one-based photo position, written only by onCurrentItemChanged.
     */
    override val currentPhotoChanged: MutableLiveData<Int> = MutableLiveData()

    /**
     * Must stay declared before every property below that maps repo.masterDataLiveData, because
     * Kotlin initialises properties in declaration order and those initialisers read repo during
     * construction. Moving it lower would make them see a null repo and fail. The repository
     * receives viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    override val repo = MenuResSharedModelImpl(resMenuInitModel, ResMenuDataFetcherImpl(), viewModelScope)

    /**
     * The getter reads videoInteraction on each access rather than at construction, so it works
     * even though that field is declared after this one.
     */
    override val carouselVideoInteraction: VideoPlaybackListener
        get() = videoInteraction

    /**
     * Video listener for the header carousel. Unlike the class-level video callbacks, which go to
     * snippetInteractionProvider, its full-screen tap goes to the host interaction.
     */
    private val videoInteraction = object : VideoPlaybackListener {
        override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
            // Full-screen taps from the carousel reach the host with the same video data and
            // playback position that the player passed in.
            interaction?.onFullScreenClicked(data, playbackInfo)
        }

        // Reports true without consulting anything, whereas the class's own videoPlaybackEnded
        // asks the provider; the carousel and the snippet lists can therefore see different
        // answers.
        override fun videoPlaybackEnded() = true
    }

    /**
     * Rebuilt on every master emission while observed, with the lambda running on the main thread.
     * The emitted list is non-empty only for a successful response that carries top snippets.
     */
    override val topSnippetsLD: LiveData<List<UniversalRvData>> = repo.masterDataLiveData.map {
        val masterData = it.data
        // Conversion runs before the status check. On a loading or error emission that carries
        // stale data, the converted list is built and then dropped in favour of the empty list
        // below.
        val snippets = SnippetCurator.convertSnippetList(masterData?.topSnippets).toMutableList()
        if (it.status == Resource.Status.SUCCESS) {
            // Only on success is the converted list passed to findTabCardIndex together with the
            // current tab id. selectedTabId is read when this emission is processed, so setting it
            // later does not re-run this step until the master data emits again.
            findTabCardIndex(snippets, selectedTabId)
            snippets
        } else {
            // Any non-success state, including loading, clears the top snippets instead of keeping
            // the previous list.
            mutableListOf()
        }
    }

    /**
     * Passes the blocker list through for every status. A null response body yields null, which
     * observers must treat as "no blockers".
     */
    override val blockerItemsLD: LiveData<List<BlockerItemData>?> = repo.masterDataLiveData.map {
        it.data?.blockerItems
    }

    /**
     * Like the blocker stream, this does not filter on status; tabs metadata comes straight from
     * whatever data the emission carries.
     */
    override val tabsLD: LiveData<TabsMetadata?> = repo.masterDataLiveData.map {
        it?.data?.tabsMetadata
    }

    /**
     * True only while the master call is loading and the flow is not REVIEW. For example, LOADING
     * with flow REVIEW gives false, LOADING with any other flow or a null init model gives true,
     * and SUCCESS or an error gives false.
     */
    override val showFullLoader: LiveData<Boolean> = repo.masterDataLiveData.map {
        (it?.status == Resource.Status.LOADING && repo.initModel?.flow != ResMenuInitModel.Flow.REVIEW)
    }

    /**
     * Exposes the response's navigation actions unchanged, null when there is no data.
     */
    override val navigationActions: LiveData<NavigationActions?> = repo.masterDataLiveData.map {
         it.data?.navigationActions
    }

    /**
     * Converts the pager's zero-based index into the one-based value that observers of
     * currentPhotoChanged receive. For example, index 0 becomes 1 and index 4 becomes 5.
     */
    override fun onCurrentItemChanged(index: Int) {
        currentPhotoChanged.value = index + 1
    }

    /**
     * Records the banner-image tap with fixed tracking labels before posting the open event. The
     * tracking call therefore fires even if nothing is observing openIndividualPhotoEvent.
     */
    override fun onPhotoClicked(bundle: Bundle) {
        ImageViewerTracker.track("image_viewer", "shopfront", eventName = "tapped_banner_image")
        openIndividualPhotoEvent.value = Event(bundle)
    }

    override fun onSeeAllPhotos() {}

    /**
     * Rating taps on the header leave this ViewModel through the host interaction, not the snippet
     * provider.
     */
    override fun onRatingViewClicked(data: ActionItemData) {
        interaction.onRatingViewClicked(data)
    }

    /**
     * Header bottom-container taps go to the host; the ActionItemData is passed on untouched.
     */
    override fun onBottomContainerClicked(data: ActionItemData) {
        interaction.onBottomContainerClicked(data)
    }

    /**
     * Trailing-block taps take the same host route as the other header callbacks.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        interaction.onTrailingBlockClicked(data)
    }

    /**
     * Right-block taps also go to the host interaction.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        interaction.onRightBlockClicked(data)
    }

    /**
     * This ActionItemData overload is the only onBottomButtonClicked that goes to the host. The
     * overloads taking CrystalSnippetDataType1, V2ImageTextSnippetDataType10 or
     * SectionHeaderVR.Data go to the provider, and Kotlin picks one at compile time from the
     * argument's static type.
     */
    override fun onBottomButtonClicked(data: ActionItemData) {
        interaction.onBottomButtonClicked(data)
    }

    /* Header data is derived from the media carousel data.
     * returns null if media carousel data is not present.
     */
    override val headerData: LiveData<HeaderData?> = repo.masterDataLiveData.map {
        // A loading or error emission also yields null, even when the response still carries
        // carousel data, so the header disappears while a refresh is in flight.
        if (it?.status == Resource.Status.SUCCESS && it.data?.mediaCarouselData != null) {
            createHeaderData(it.data)
        } else {
            null
        }
    }

    /**
     * Restaurant metadata is passed through for every status, null when the emission has no data.
     */
    override val resMetaData: LiveData<RestaurantMetaData?> = repo.masterDataLiveData.map {
        it.data?.resMetadata
    }

    /**
     * Has no backing field: reads and writes go straight to repo.initialTabId, so the repository
     * is the single holder of the selected tab and the topSnippetsLD lambda sees the same value.
     */
    override var selectedTabId: String
        get() = repo.initialTabId
        set(value) {
            repo.initialTabId = value
        }

    /**
     * Type-30 image-text taps are the one snippet event sent to the host interaction rather than
     * the provider.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun refresh(params: String?) {
        // Starts as an empty map so that, if parsing fails, fetchTabData still runs with no
        // parameters instead of being skipped.
        var map = HashMap<String, Any?>()
        try {
            // Gson returns null for null input, and the non-null cast then throws inside the try.
            // That case and malformed JSON both end in the catch with map still empty.
            map = BaseGsonParser.getGson().fromJson(params, HashMap::class.java) as HashMap<String, Any?>
            // Postback params for the master call travel inside the same payload
            if (map.containsKey("master_postback_params")) {
                // The postback value is moved onto the repository and then removed, so it is not
                // sent again as an ordinary tab parameter. For example, input with "a" set to "1"
                // plus a master_postback_params value sets repo.postbackParams and leaves only "a"
                // in the map. If that value is not a String, the cast throws before the remove,
                // and the key stays in the map.
                repo.postbackParams = map["master_postback_params"] as String?
                map.remove("master_postback_params")
            }
        } catch (e: Exception) {
            // Failures are logged rather than rethrown, so refresh never aborts before fetching.
            ZCrashLogger.logException(e)
        }
        // Runs after the try whatever its outcome, so every refresh call triggers exactly one tab
        // fetch, with the parsed map, a partly processed map, or the empty one.
        repo.fetchTabData(map as Map<String, String>, null)
    }

    /**
     * Only called from headerData after it has checked that the response is successful and that
     * mediaCarouselData is non-null. The nullable reads here therefore guard against gaps inside
     * that data, not its absence.
     */
    private fun createHeaderData(data: MasterApiResponseData?): HeaderData {
        val mediaCarouselData = data?.mediaCarouselData

        val items = arrayListOf<CarouselViewEntity>()
        // Picks the first clickable photo as the fallback entity. When no item has that type, a
        // bare clickable_photo entity with no photo is used instead, so the fallback is never
        // null.
        val headerMedia = mediaCarouselData?.items?.find {
            it?.type == "clickable_photo"
        }?.run {
            CarouselViewEntity(type ?: "", null, this.data as? ZPhotoDetails)
        } ?: CarouselViewEntity("clickable_photo")

        // Produces exactly one entity per input item, in order, so items.size always equals the
        // source list's size, null items included.
        mediaCarouselData?.items?.forEachIndexed { _, item ->
            when (item?.type) {
                "clickable_photo" -> {
                    // The safe cast leaves the photo null when the item's data is not
                    // ZPhotoDetails; the entity is still added, so positions stay aligned.
                    items.add(CarouselViewEntity("clickable_photo", null, (item?.data as? ZPhotoDetails)))
                }
                "media" -> {
                    // Video items keep their NetworkVideoData and carry no photo; data of another
                    // type gives a null video.
                    items.add(CarouselViewEntity("media", (item?.data as? NetworkVideoData), null))
                }
                else -> {
                    // Unknown types and null items reuse the same fallback entity object. For
                    // example, types [media, other, clickable_photo with photo P] give [video
                    // entity, entity with P, new entity with P], where the middle one is the
                    // shared fallback instance.
                    items.add(headerMedia)
                }
            }
        }

        val resId = resMenuInitModel.resId

        // Falls back to the number of carousel entities when photo metadata is missing. For
        // example, three carousel items and no photosMetaData give a count of 3.
        val totalPhotoCount =
            data?.resMetadata?.photosMetaData?.all?.totalPhotoCount ?: items.size
        // Missing photo metadata gives an empty category id rather than null, because HeaderData
        // takes a non-null value here.
        val categoryId = data?.resMetadata?.photosMetaData?.all?.categoryId ?: ""

        // toInt truncates the dimension's pixel value toward zero.
        val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_mini).toInt()

        // Most arguments are positional, so their order must follow HeaderData's constructor
        // exactly. Only the two bottom buttons are named, and they are copied as-is from the
        // carousel data, null when it has none.
        return HeaderData(
            resId,
            "",
            totalPhotoCount,
            categoryId,
            items,
            "restaurant_page",
            cornerRadius,
            true,
            0,
            true,
            false,
            0,
            true,
            "",
            false,
            null,
            null,
            null,
            bottomLeftButtonData = mediaCarouselData?.bottomLeftButton,
            bottomRightButtonData = mediaCarouselData?.bottomRightButton
        )
    }

    /**
     * Retry taps go straight to the provider; this ViewModel does not itself re-request the master
     * data here.
     */
    override fun onRetryClicked() {
        this.snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Both arguments, null or not, are passed on as received; the ViewModel adds no tracking of
     * its own.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    /**
     * The view may be null and is forwarded as such, so the provider must handle impressions
     * without a view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Like the rest of the overrides below, this one behaves the same as the class-level `by`
     * delegation would. Keeping it explicit gives one place to change it without touching the
     * provider.
     */
    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * Snippet-32 body taps and bottom-button taps are separate callbacks, both handled by the
     * provider.
     */
    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }
    /**
     * Takes Any?, so the provider, not this ViewModel, decides how to interpret the item.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    /**
     * The action data and the timer snippet are passed in the same order as received.
     */
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    /**
     * The show flag is forwarded without checking whether the keyboard is already in that state.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    /**
     * Forwarded only when a caller invokes it; nothing in this class calls it during its own
     * clearing.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * All three click inputs may be null and are forwarded together, unchanged.
     */
    override fun handleClickActionEvent(
        itemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionClickEvent: ActionClickEvent?
    ) {
        snippetInteractionProvider.handleClickActionEvent(itemData, clickHandlerData, actionClickEvent)
    }

    /**
     * Returns the provider's verdict as-is; this ViewModel adds no condition of its own on the
     * radio selection.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }

    /**
     * The name starts with a capital letter and must match the interface member exactly for the
     * override to compile.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Bottom, right and plain action taps on V2 type-15 snippets are three separate callbacks, all
     * routed to the provider.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * The V2 type-14 right action is distinct from the type-14 item and subtitle-tail callbacks
     * further down.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * Tag layout types 1 and 2 have separate callbacks with different data classes; type 3 is
     * handled by onTagLayoutType3ActionClicked.
     */
    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }
    /**
     * The tapped view's action data comes first and the snippet data second, in the order the
     * provider expects.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        viewData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(viewData, data)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(type)
    }

    /**
     * Action items 1 and 2 go to different provider callbacks, so the caller must pick the one
     * matching the tapped item.
     */
    override fun onActionItem1Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(item)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }
    /**
     * Order-history type-1 events come as a body tap, a right-button tap and a long press on the
     * title container, each forwarded separately.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    /**
     * Unlike most callbacks here, the type-33 parameters are non-null, so callers cannot pass
     * null.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * Despite its name, trackingData is an ActionItemData; it is forwarded in second position as
     * received.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        trackingData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, trackingData)
    }

    /**
     * This overload takes ImageTextSnippetDataType12. A separate onSnippetClicked further down
     * takes ImageTextSnippetDataType15, and the call site's static type chooses between them.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * The rating is forwarded without any range check, so any Int the view sends reaches the
     * provider.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        trackingData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, trackingData, rating)
    }

    /**
     * Dismissal of a type-24 snippet is only reported onward; this ViewModel does not remove
     * anything from topSnippetsLD itself.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    /**
     * Form fields are non-null here, unlike most snippet callbacks.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * item and clickAction are both ActionItemData, so swapping them would still compile; keep the
     * order the provider declares.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        item: ActionItemData?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, item, clickAction)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    /**
     * Only increments of V2 type-10 steppers have a callback here; that snippet's top, bottom and
     * second right actions are separate overrides.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    /**
     * Passes all four values in their declared order; statusChange and value describe the new
     * state and are not checked here.
     */
    override fun onTimelineType1RightIconClicked(
        item: ActionItemData?,
        timeLineData: TimelineDataType1?,
        statusChange: Boolean,
        value: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            item,
            timeLineData,
            statusChange,
            value
        )
    }

    /**
     * Impressions for types 21 and 18 are forwarded separately from their click callbacks.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    /**
     * VallaVo type 5 reports a button tap, an animation start and an animation finish as three
     * separate provider calls.
     */
    override fun onVallaVoType5ButtonClicked(data: VallaVoType5Data?) {
        snippetInteractionProvider.onVallaVoType5ButtonClicked(data)
    }

    override fun onVallaVoType5AnimationStarted(data: VallaVoType5Data?) {
        snippetInteractionProvider.onVallaVoType5AnimationStarted(data)
    }

    override fun onVallaVoType5AnimationFinished(data: VallaVoType5Data?) {
        snippetInteractionProvider.onVallaVoType5AnimationFinished(data)
    }

    /**
     * The card view is non-null and passed on, which lets the provider act on the tapped view
     * itself.
     */
    override fun onPlanWidgetSnippetType3Click(
        cardView: View,
        data: PlanWidgetSnippetDataType3?
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(cardView, data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * ratingIndex is forwarded without bounds checking against the snippet's rating options.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        item: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        ratingIndex: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(item, snippetData, ratingIndex)
    }

    /**
     * Snippet-37 events split into an item tap with its action, a bottom button and a right
     * button; only the last takes a nullable snippet.
     */
    override fun onSnippetType37Clicked(item: ActionItemData?, type: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(item, type)
    }

    override fun onSnippet37BottomButtonClicked(type: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(type)
    }

    override fun onSnippetType37RightButtonClicked(
        item: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(item, type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    /**
     * Favourite taps on type 38 items go through their own callback rather than
     * onType38ItemClicked.
     */
    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    /**
     * positionSelected is forwarded as received; this ViewModel keeps no selection state for
     * type-36 items.
     */
    override fun onType36ItemClicked(
        itemData: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        positionSelected: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(itemData, type, positionSelected)
    }

    /**
     * Only decrement, increment and failed-increment events are forwarded here; quantities are not
     * tracked in this class.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onTimelineContainerButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(button)
    }

    override fun onTimelineFooterRightIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(item)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * The view arrives wrapped in a WeakReference and is handed on without being dereferenced, so
     * this call adds no strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    /**
     * This takes CarouselItem, while onCarouselGalleryItemActionButtonClicked takes the action
     * item and the enclosing row data.
     */
    override fun onCarouselGalleryItemClicked(data: CarouselItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        item: ActionItemData?,
        carouselData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(item, carouselData)
    }

    override fun onBottomRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(item)
    }

    /**
     * Unlike the carousel listener's version, which answers true unconditionally, this returns
     * whatever the provider reports.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onTextSnippetType2Clicked(item: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselCloseIconClicked(item: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(item, data)
    }

    /**
     * The tracking provider is passed along with the tag's action and gallery data, all possibly
     * null.
     */
    override fun onCarouselBottomRightTagClicked(
        item: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingProvider: TrackingProvider?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            item,
            data,
            trackingProvider
        )
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * CrystalSnippetDataType1 overload: goes to the provider, unlike the ActionItemData overload
     * that goes to the host.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * id identifies the switch and position is the chosen index; both are forwarded without
     * validation.
     */
    override fun onPositionSelected(id: Int, position: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(id, position, data)
    }

    /**
     * clickedVh is the row data of the tapped switch; the view itself is passed too.
     */
    override fun onSwitchClicked(switchView: View, clickedVh: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(switchView, clickedVh)
    }

    /**
     * Several adjacent parameters share a type, the two Longs and the two Booleans, so a
     * reordering mistake would compile silently; the forwarding keeps the declared order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        videoDisplayTime: Long,
        curVidPos: Long,
        isBufferingCase: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPause(
            videoData,
            videoDisplayTime,
            curVidPos,
            isBufferingCase,
            muted
        )
    }

    override fun onRiderTipAmountClicked(item: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(item)
    }

    override fun onRightTextTapped(item: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(item)
    }

    /**
     * Error-state buttons are forwarded with their ButtonData; retry through onRetryClicked is a
     * separate path.
     */
    override fun onErrorButtonClicked(button: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(button)
    }

    override fun onTimerFinish(trackingData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(trackingData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    /**
     * The item action comes before the view-pager data, the same order as the parameters.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        item: ActionItemData?,
        type: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(item, type)
    }

    /**
     * SectionHeaderVR.Data is the same type used by the SectionHeaderVR overload of
     * onBottomButtonClicked, but right-action taps use this callback.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType3RightIconClick(
        item: ActionItemData?,
        actionTextClicked: ActionClickEvent?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(item, actionTextClicked)
    }

    /**
     * The callback is passed on uninvoked, so whether and when it receives the new toggle state is
     * left to the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callback)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onTipRiderButtonClicked(isOpenTipRider: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isOpenTipRider)
    }

    /**
     * Overloaded for type 36 and type 38 snippets; both forward to the provider overload of the
     * same parameter type.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun titleButtonClicked(data: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * groupPosition identifies the add-on group and is forwarded as received.
     */
    override fun onAddOnsCollapsibleClicked(groupPosition: Int, collapsibleData: AddOnsCollapsibleData) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(
            groupPosition,
            collapsibleData
        )
    }

    /**
     * tag is forwarded beside the tip pill data; this ViewModel does not read it.
     */
    override fun onTipsSnippetType1Click(
        type: ZTipPillViewData?,
        tag: String?
    ) {
        snippetInteractionProvider.onTipsSnippetType1Click(
            type,
            tag
        )
    }

    /**
     * Forwards the raw focus flag without checking which view gained or lost focus.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The checkbox state comes first and the action data second, as in the provider's signature.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(type: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(type)
    }

    override fun onType7SnippetStepperDecrease(type: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(type)
    }

    override fun onType7SnippetStepperIncrease(type: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun onBGActionButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(item)
    }

    override fun onVideoCompleted(videoType: String?, uiName: String?) {
        snippetInteractionProvider.onVideoCompleted(videoType, uiName)
    }

    override fun onRatingInfoClicked(item: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(item)
    }

    override fun onActionSnippetType3ButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(item)
    }

    /**
     * The entered text is forwarded as received, without trimming or validation here.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        values: CharSequence,
        rootView: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(data, values, rootView)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    /**
     * V2 type-10 overload of onBottomButtonClicked; goes to the provider.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        trackingData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, trackingData)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        type: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    /**
     * accessibilityHint is non-null while the toggle may be null.
     */
    override fun onToggleInteracted(toggle: ToggleButtonData?, accessibilityHint: String) {
        snippetInteractionProvider.onToggleInteracted(toggle, accessibilityHint)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    /**
     * tabId may be null and is forwarded as is; this ViewModel's own selectedTabId is a separate
     * String and is not touched.
     */
    override fun onMellaVioItemClicked(item: BaseMellaVioItem?, tabId: Int?) {
        snippetInteractionProvider.onMellaVioItemClicked(item, tabId)
    }

    override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?) {
        snippetInteractionProvider.onMellaVioItemUnSelected(item)
    }

    /**
     * Like the order-history rating, the new rating is forwarded without a range check.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(item, rating)
    }

    override fun handleButtonClickInteraction(data: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(data)
    }

    /**
     * A null deeplink is forwarded too; any null handling happens in the provider.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun onHorizontalListActionClicked(type: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(type)
    }

    /**
     * Overloaded with the CarouselGalleryItemData version further down; the argument's static type
     * chooses which one runs.
     */
    override fun onItemClicked(type: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    /**
     * ImageTextSnippetDataType15 overload of onSnippetClicked, separate from the type-12 one
     * above.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    /**
     * SectionHeaderVR.Data overload of onBottomButtonClicked; goes to the provider.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    /**
     * Unlike its neighbours, this takes only the action data, not a snippet-data class.
     */
    override fun onImageTextType43Click(item: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(item)
    }

    /**
     * callerTag is the only non-null parameter; the ids and the action may be null.
     */
    override fun onActionButtonClicked(
        id: String?,
        callerTag: String,
        snippetId: String?,
        item: ActionItemData?
    ) {
        snippetInteractionProvider.onActionButtonClicked(id, callerTag, snippetId, item)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    /**
     * Mirrors trackPause with the same five parameters in the same order, so the same care with
     * the Long and Boolean pairs applies.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        videoDisplayTime: Long,
        curVidPos: Long,
        isBufferingCase: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(
            videoData,
            videoDisplayTime,
            curVidPos,
            isBufferingCase,
            muted
        )
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * The class-level full-screen callback goes to the provider, while the one on
     * carouselVideoInteraction goes to the host; which one runs depends on which listener the view
     * was given.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(videoData, playbackInfo)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(item)
    }

    /**
     * muted comes before curVidPos here, the reverse of trackPause and trackPlay, where the
     * position precedes the flags.
     */
    override fun trackSoundToggle(videoData: BaseVideoData, muted: Boolean, curVidPos: Long) {
        snippetInteractionProvider.trackSoundToggle(videoData, muted, curVidPos)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    /**
     * CarouselGalleryItemData overload of onItemClicked.
     */
    override fun onItemClicked(data: CarouselGalleryItemData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        item: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(
            view,
            item
        )
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(item)
    }

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    /**
     * Re-read from the provider on each access rather than cached, so it reflects the provider's
     * current value.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * switcherId may be null; the index is forwarded without bounds checks.
     */
    override fun updateCurrentSwitcherPosition(index: Int, switcherId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(index, switcherId)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(
            view,
            data
        )
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item)
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(item)
    }

    /**
     * zcVideoId is a Long and the tracking list may be null; both are forwarded unchanged.
     */
    override fun trackVideoShowcaseClicked(
        showcaseTracking: List<TrackingData>?,
        zcVideoId: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(
            showcaseTracking,
            zcVideoId
        )
    }

    override fun trackVideoLag(data: BaseVideoData, loadTime: Long, uiMode: String) {
        snippetInteractionProvider.trackVideoLag(data, loadTime, uiMode)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, snippetData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItemData, snippetData)
    }

    /**
     * clickAction and trackingData are both ActionItemData, so their order must match the
     * provider's parameters.
     */
    override fun onZV2ResCardType6Clicked(
        data: V2RestaurantCardDataType6?,
        clickAction: ActionItemData?,
        trackingData: ActionItemData?
    ) {
        snippetInteractionProvider.onZV2ResCardType6Clicked(
            data,
            clickAction,
            trackingData
        )
    }

    override fun onZV2ResCardType6ActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResCardType6ActionButtonClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * shouldDismiss is forwarded with the snippet; this ViewModel takes no action of its own on
     * it.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        shouldDismiss: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(
            type,
            shouldDismiss
        )
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    /**
     * Both arguments are nullable, so a null disableScroll reaches the provider as null, not as
     * false.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, disableScroll: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, disableScroll)
    }

    /**
     * Callbacks the hosting screen must implement. The ViewModel calls the first six from the
     * matching overrides above, and onFullScreenClicked only from the carousel video listener,
     * never from the class-level onFullScreenClicked.
     */
    interface ResMenuInteraction {
        fun onRatingViewClicked(data: ActionItemData)
        fun onImageTextType30Click(type: ImageTextSnippetDataType30?)
        fun onTrailingBlockClicked(data: ActionItemData)
        fun onRightBlockClicked(data: ActionItemData)
        fun onBottomButtonClicked(data: ActionItemData)
        fun onBottomContainerClicked(data: ActionItemData)
        fun onFullScreenClicked(data: BaseVideoData, playBackInfo: PlaybackInfo)
    }

    /**
     * Supplies the three constructor arguments that ViewModelProvider cannot provide through the
     * default no-argument creation path.
     */
    class ViewModelFactory(
        private val resMenuInitModel: ResMenuInitModel,
        private val interactionProvider: BaseSnippetInteractionProvider,
        private val interaction: ResMenuInteraction
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a ResMenuViewModelImpl. The unchecked cast only
         * holds when the requested class is ResMenuViewModelImpl or one of its supertypes; any
         * other class fails where the caller uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResMenuViewModelImpl(resMenuInitModel, interactionProvider, interaction) as T
        }
    }
}
