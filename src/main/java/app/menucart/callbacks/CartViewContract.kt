/*
 * Describes what a cart screen exposes to its callers. It offers LiveData streams of
 * Resource2-wrapped values for generic events, dialogs, action items, status changes,
 * instructions, addon results and search text. It also offers commands for opening links or
 * location search, dismissing, reloading, resetting and opening the schedule or gold plan sheets.
 * Observers subscribe to the streams while other code drives the screen through the methods.
 */
package app.menucart.callbacks

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.menucart.state.ActivityResult2
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartViewContract {
    val eventLiveData: LiveData<Resource2<Any>>
    /**
     * Carries no payload; only the firing itself is meaningful.
     */
    val voidEvent: SingleLiveEvent<Void?>
    /**
     * This stream and searchTextEvent are mutable, so holders of the contract can push values into
     * them, unlike the read-only streams.
     */
    val addonStateEvent: MutableLiveData<Resource2<ActivityResult2>>
    val searchTextEvent: MutableLiveData<Resource2<String?>>
    val dialogEvent: LiveData<Resource2<Any>>
    val actionItemEvent: LiveData<Resource2<ActionItemData>>
    val commonEvent: LiveData<Resource2<Any>>
    val resourceStatusEvent: LiveData<Resource2<Resource.Status>>
    val instructionsEvent: LiveData<Resource2<MutableList<InstructionData>>>
    fun openUri(uri: Uri?)
    fun openLocationSearch(config: LocationSearchActivityStarterConfig?)
    fun dismissAll()
    fun reloadCart()
    fun handleNextAction(nextAction: CartNextActionData?)
    fun resetCartState()
    /**
     * Both the model and the listener may be null.
     */
    fun openScheduleSelector(model: OrderScheduleSelectorFragment.InitModel?, interactionListener: OrderScheduleSelectorFragment.Listener?)
    fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel?)
    /** Loads the cart again. */
    fun refresh()
    /** Closes the cart. */
    fun close()
}
