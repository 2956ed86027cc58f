package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions.api.ApiCallActionHandler
import app.http.Callback
import app.http.GsonHelper
import app.http.utils.NetworkUtils
import app.search.autosuggest.mapping.SnippetCurator
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.ordering.library.common.rv.payloads.PayloadListData as FeedbackService
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.provider.HorizontalListProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData

/**
 * The generic bottom sheet's view model: shows [bottomSheetData]'s snippets and buttons, or, when
 * the data names an API, fetches the sheet from it first. Snippet taps go to
 * [snippetInteractionProvider].
 */
class GenericBottomSheetVMImpl(
    bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), GenericBottomSheetVM, BaseSnippetInteractionProvider by snippetInteractionProvider {

    private var currentBottomSheetData: GenericBottomSheetData? = bottomSheetData
    private var voteData: Pair<ActionItemData, String>? = null

    private val pageContentLD = MutableLiveData<MutableList<UniversalRvData>>()
    private val bottomButtonData = MutableLiveData<ButtonData?>()
    private val bottomButton2Data = MutableLiveData<ButtonData?>()
    private val bottomTextData = MutableLiveData<ZTextData?>()
    private val overlayData = MutableLiveData<NitroOverlayData?>()
    private val pageRvPayloadData = MutableLiveData<FeedbackService?>()

    override val getBottomSheetData: GenericBottomSheetData?
        get() = currentBottomSheetData

    override val locationSearchSource: LocationSearchSource
        get() = LocationSearchSource.GENERIC_BOTTOMSHEET_PROMPT

    override val voteApiHelperData: Pair<ActionItemData, String>?
        get() = voteData

    override val pageContent: LiveData<MutableList<UniversalRvData>> get() = pageContentLD
    override val bottomButtonLD: LiveData<ButtonData?> get() = bottomButtonData
    override val bottomButtonExists: Boolean? get() = bottomButtonData.value != null
    override val bottomTextLD: LiveData<ZTextData?> get() = bottomTextData
    override val overlayLiveData: LiveData<NitroOverlayData?> get() = overlayData
    override val bottomButton2LD: LiveData<ButtonData?> get() = bottomButton2Data
    override val bottomButton2Exists: Boolean? get() = bottomButton2Data.value != null
    override val pageRvPayload: LiveData<FeedbackService?> get() = pageRvPayloadData

    /** Loading shows the progress overlay, success none, anything else the retry view. */
    override fun getOverlayContent(status: Resource.Status): NitroOverlayData? = NitroOverlayData().apply {
        when (status) {
            Resource.Status.SUCCESS -> overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
            Resource.Status.LOADING -> overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
            else -> {
                overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                ncvRefreshClickListener = View.OnClickListener { fetchApiData() }
            }
        }
    }

    /** A vote waiting for login is kept only when both its action and its value are known. */
    override fun setVoteApiHelperData(data: Pair<ActionItemData?, String?>?) {
        val action = data?.first
        val value = data?.second
        voteData = if (action != null && value != null) action to value else null
    }

    override fun trackDismissEvent() {
        currentBottomSheetData?.let {
            AnalyticsTracker.instance.trackEvent(it, "dismiss", emptyMap())
        }
    }

    /**
     * Inline items are shown as they are; a sheet without items, or one naming an API, is fetched
     * (nothing happens when the API has no url).
     */
    override fun loadBottomSheetContent() {
        val data = currentBottomSheetData ?: return
        if (data.items.isNullOrEmpty() || data.apiData?.url != null) {
            if (!data.apiData?.url.isNullOrEmpty()) fetchApiData()
        } else {
            renderBottomSheet(data)
        }
    }

    /** Fetches the sheet from the current data's API; the overlay shows progress, then the result. */
    fun fetchApiData() {
        val apiData = currentBottomSheetData?.apiData ?: return
        overlayData.value = getOverlayContent(Resource.Status.LOADING)
        ApiCallActionHandler.callApi(apiData, object : Callback<Any> {
            override fun onSuccess(response: Any) {
                try {
                    val json = GsonHelper.getGson().toJsonTree(response).asJsonObject
                    val data = GsonHelper.getGson().fromJson(json, GenericBottomSheetData::class.java)
                    if (data?.items != null) {
                        overlayData.value = getOverlayContent(Resource.Status.SUCCESS)
                        renderBottomSheet(data)
                    } else {
                        overlayData.value = getOverlayContent(Resource.Status.ERROR)
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                    overlayData.value = getOverlayContent(Resource.Status.ERROR)
                }
            }

            override fun onFailure(t: Throwable?) {
                overlayData.value = getOverlayContent(Resource.Status.ERROR)
            }
        })
    }

    private fun renderBottomSheet(data: GenericBottomSheetData) {
        currentBottomSheetData = data
        pageContentLD.value = SnippetCurator.convertSnippetList(data.items).toMutableList()
        bottomButtonData.value = data.bottomButton
        bottomButton2Data.value = data.bottomButton2
        // Always a ZTextData (empty without bottom text): the sheet's observer reads it as non-null and hides empty text.
        bottomTextData.value = ZTextData.create(13, data.bottomText)
    }

    /**
     * Puts the snippets of [response] where [snippetToBeReplaced] stands; a missing snippet or
     * response, or one giving no rows, leaves the page as it is.
     */
    override fun updateUiSnippet(snippetToBeReplaced: UniversalRvData?, response: SnippetResponseData?) {
        if (snippetToBeReplaced == null || response == null) return
        val current = pageContentLD.value ?: return
        val index = current.indexOf(snippetToBeReplaced)
        val rows = SnippetCurator.convertSnippetList(listOf(response))
        if (index < 0 || rows.isEmpty()) return
        val updated = ArrayList(current)
        updated.removeAt(index)
        updated.addAll(index, rows)
        pageContentLD.value = updated
    }

    // Snippet taps whose listeners the snippet base does not cover: each opens the tapped part's
    // click action through the interaction provider.
    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) =
        snippetInteractionProvider.handleClickActionEvent(item?.clickAction, null, null)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) =
        snippetInteractionProvider.handleClickActionEvent(data.clickAction, null, null)

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) =
        snippetInteractionProvider.handleClickActionEvent(data.bottomButton?.clickAction, null, null)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) =
        snippetInteractionProvider.handleClickActionEvent(data?.button?.clickAction, null, null)

    override fun onItemClicked(item: RailItemsData?) =
        snippetInteractionProvider.handleClickActionEvent(item?.clickAction, null, null)

    /** The snippet expands its own description; the sheet has nothing to change. */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}

    /** A horizontal rail shown on the sheet is tracked as an impression of its data. */
    override fun onHorizontalRailImpression(provider: HorizontalListProvider, itemViewType: View?) {
        (provider as? TrackingProvider)?.let {
            AnalyticsTracker.instance.trackEvent(it, "impression", emptyMap())
        }
    }

    class GenericBottomSheetVMFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /** Always builds this view model, whatever class is asked for. */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericBottomSheetVMImpl(bottomSheetData, snippetInteractionProvider) as T
    }
}
