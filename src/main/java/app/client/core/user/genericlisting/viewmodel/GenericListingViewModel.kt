package app.client.core.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.core.user.genericlisting.model.GenericListingResponse
import app.valdalor.action.SearchResultCurator2
import app.valdalor.data.ValdaLorRepository
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * State of the server-driven list page: the repository's answer becomes the page title, the
 * snippet rows (curated as search results are), the bottom button and the overlay (progress while
 * loading, "no content" on an error or an empty page). Taps end up as actions in [actionLiveData].
 */
class GenericListingViewModel(private val repository: ValdaLorRepository) : ViewModel() {

    val itemsLiveData = MediatorLiveData<List<UniversalRvData>>()
    val titleLiveData = MutableLiveData<TextData?>()
    val buttonLiveData = MutableLiveData<ButtonData?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val actionLiveData = MediatorLiveData<ActionItemData>()
    val responseLiveData: LiveData<Resource<GenericListingResponse>> = repository.getResponseLiveData()

    init {
        itemsLiveData.addSource(responseLiveData) { onResponse(it) }
        actionLiveData.addSource(repository.getActionData()) { actionLiveData.value = it }
    }

    fun fetchListing() {
        overlayLiveData.value = overlay(NitroOverlayData.OVERLAY_TYPE_PROGRESS)
        repository.fetchListing()
    }

    fun deleteDocument(documentId: String?) = repository.deleteDocument(documentId)

    private fun onResponse(resource: Resource<GenericListingResponse>?) {
        val response = resource?.data
        if (resource?.status != Resource.Status.SUCCESS || response == null) {
            itemsLiveData.value = emptyList()
            overlayLiveData.value = overlay(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT)
            return
        }
        val items = SearchResultCurator2().map(response, null)
        titleLiveData.value = response.title
        buttonLiveData.value = response.bottomButton
        itemsLiveData.value = items
        overlayLiveData.value = overlay(
            if (items.isEmpty()) NitroOverlayData.OVERLAY_TYPE_NO_CONTENT else NitroOverlayData.OVERLAY_TYPE_NONE
        )
        response.actionItemData?.let { actionLiveData.value = it }
    }

    private fun overlay(type: Int) = NitroOverlayData().apply {
        overlayType = type
        sizeType = 5
        progressBarType = 1
    }

    /** True when there is nothing to run: no action, or an action without a type. */
    fun isActionNullOrEmpty(actionItemData: ActionItemData?): Boolean =
        actionItemData?.actionType.isNullOrEmpty()

    /** A restaurant tap runs the tap's own action, else the card's click action. */
    fun handleRestaurantClick(restaurantData: ZResCardBaseData?, extraAttributes: ActionItemData?) {
        val action = extraAttributes?.takeUnless { isActionNullOrEmpty(it) } ?: restaurantData?.clickAction
        if (!isActionNullOrEmpty(action)) {
            actionLiveData.value = action
        }
    }
}
