/*
 * Declares what a delivery-instructions page's view model exposes: views observe the LiveData
 * fields for header, footer, list, loading, overlay, alert and animation, and send user input back
 * through handleAction, handleEvent and setInstructionText. isFirstLoad and setFirstLoadComplete
 * mark the end of the first-load period.
 */
package app.poc.instructions

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.dranovik.data.POCFooterData
import com.library.zomato.ordering.dranovik.data.POCHeaderData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.ui.action.ActionClickEvent
import app.core.ui.atoms.tracking.TrackingProvider
import androidx.lifecycle.MutableLiveData
import app.bridge.TrackingHandler

interface DeliveryInstructionsViewModel {

    val animationData: LiveData<AnimationData?>
    val actionItemDataLD: LiveData<Pair<ActionItemData, ActionClickEvent>?>
    val alertData: LiveData<AlertData?>
    val headerData: LiveData<POCHeaderData?>
    val footerData: LiveData<POCFooterData?>
    val loadingState: LiveData<Resource2<Boolean>?>
    val overlayData: LiveData<NitroOverlayData?>
    val universalRvData: LiveData<List<UniversalRvData>?>
    /**
     * The only property typed as MutableLiveData, so code holding this interface can also post
     * values into it.
     */
    val apiCallAction: MutableLiveData<ApiCallActionData>
    val inputText: SingleLiveEvent<String?>
    val locationSearchConfig: LocationSearchActivityStarterConfig

    /**
     * The click event defaults to null, so callers such as the instruction action handler can pass
     * only the action item, which may itself be null.
     */
    fun handleAction(actionItemData: ActionItemData?, actionClickEvent: ActionClickEvent? = null)
    fun handleEvent(event: TrackingProvider?)
    fun refresh()
    fun setInstructionText(text: String?)

    /** True until the page's first list has been shown (and its impressions tracked). */
    fun isFirstLoad(): Boolean

    /**
     * After this call, isFirstLoad is expected to return false.
     */
    fun setFirstLoadComplete()

    /** Tracks the impressions of the page parts outside the list: its header, then its footer. */
    fun trackPxViInOdr(tracker: TrackingHandler)
}
