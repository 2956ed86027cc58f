package app.common.library.edition.cardtracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.cardtracking.listeners.CardTrackingRepositoryImpl
import edition.ui.model.EditionGenericBottomSectionModel

/**
 * Card tracking page: the delivery steps, the activate button and footer, title and toolbar. The
 * activate button asks for an activation OTP; its answer carries the phone verification to open
 * ([pickupAddress]) or an error message to show ([removeOrderItem]).
 */
class CardTrackingViewModel(val repository: CardTrackingRepositoryImpl) :
    EditionGenericListViewModel(EditionDeeplinkRouter.getCardTrackingPagePath(), APIRequestType.POST, repository) {

    /** Whether the page came in the card-activation shortcut flow; sent along to the OTP screen. */
    @JvmField var intermediateItemUpdate: Boolean = false

    val intermediateItemUpdateLD: Boolean
        get() = intermediateItemUpdate

    /** The shortcut-flow flag of each loaded page. */
    val clearSavedCart: LiveData<Boolean?> = repository.pageState.map {
        (it.data as? EditionCardTrackingPageResponse)?.isCardActivationShortcutFlow
    }

    /** A successful activation answer, which holds the phone verification to open. */
    val pickupAddress: LiveData<EditionCardActivationSubmitResponse?> = repository.formPostState.map {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    /** The message of a failed activation answer. */
    val removeOrderItem: LiveData<String?> = repository.formPostState.map {
        if (it.status == Resource.Status.ERROR) it.message ?: it.data?.message else null
    }

    fun getListLD(): LiveData<List<UniversalRvData>?> = getRvDataLD()

    fun getOverlayLD(): LiveData<NitroOverlayData> = overlayLD

    fun getTitleBarLD(): LiveData<EditionGenericBottomSectionModel?> = getBottomSection()

    fun getTextDataLD(): LiveData<TextData?> = getPageTitle()

    fun getToolbarModelLD(): LiveData<ZEditionToolbarModel?> = getToolbar()

    fun loadData() = getPageDetails()

    companion object {
        class Factory(private val repository: CardTrackingRepositoryImpl) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CardTrackingViewModel(repository) as T
        }
    }

    /** The page's repository, through which the activation step posts. */
    val pinRequired: Any
        get() = repository
}
