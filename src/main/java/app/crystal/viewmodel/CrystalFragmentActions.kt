/*
 * Declares the fragment-facing half of the crystal view model's contract. It has commands the
 * screen invokes (loader, refresh, alerts, scrolling, ratings, instructions, call masking, tip
 * cart) and many LiveData streams the screen observes. Many streams wrap their values in
 * Resource2, while list and plain-state streams expose the value directly. CrystalFragmentContract
 * merges this interface with CrystalSnippetActions.
 */
package app.crystal.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.Resource2
import app.ui.provider.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData

interface CrystalFragmentActions {
    fun getAlertLiveData(): LiveData<AlertData?>

    fun getAlertActionLiveData(): LiveData<Resource2<AlertActionData?>>

    val titleLiveData: LiveData<Resource2<String>>

    /**
     * CrystalSnippetActions declares the same signature, so an implementer of both supplies one
     * method. PollingTask calls it with false.
     */
    fun setLoaderVisible(visible: Boolean)

    /**
     * The argument is nullable, so a caller can pass no refreshing state at all.
     */
    fun setRefreshing(refreshing: Boolean?)

    fun showAlert(alertData: AlertData, isClosable: Boolean)

    fun scrollToSection(index: Int)

    fun submitDishRating(dishRatingSnippetData: DishRatingSnippetData)

    fun getSelectedTipIndex(): Int

    fun getSectionItems(): LiveData<List<UniversalRvData>>

    fun isPollingActive(): Boolean

    /**
     * Takes the submit type plus the full list of instructions to send.
     */
    fun submitInstructions(submitType: String, InstructionDatumList: List<InstructionData>)

    fun setDeliveryNote(id: String?)

    /**
     * The rating comes with a free-text note, the indices or ids of the selected reasons, and a
     * key string.
     */
    fun submitRating(rating: Int, note: String, reasonsSelected: List<Int>, key: String)

    fun maskCall(data: MaskCallAction?)

    fun openTipCart(data: OpenTipCartAction?)

    /**
     * Returns a MutableLiveData, so the caller can also push rating values into it, not only
     * observe them.
     */
    fun getRatingFlow(): MutableLiveData<Float>

    /**
     * Mutable as well, so callers outside the view model can set the loader state directly.
     */
    fun getLoaderFlow(): MutableLiveData<Boolean>

    fun updateItemRating(zRatingDataType17: UniversalRvData, rating: Float)

    fun getOrderStatusLiveData(): LiveData<Resource2<Pair<AnnouncementData?, OrderStatusData?>>>

    fun getCallMaskingData(): LiveData<CallMaskingData>

    fun getAnnouncementLiveData(): LiveData<Resource2<Pair<AnnouncementData, OrderStatusData>>>

    fun getInstructionsLiveData(): LiveData<Resource2<InstructionsDataWrapper>>

    fun getAddItemLiveData(): LiveData<Resource2<AddItemToAdapterData>>

    fun getMaskCallLiveData(): LiveData<Resource2<MaskCallAction>>

    fun getLoaderLiveData(): LiveData<Resource2<Boolean>>

    fun getBundleLiveData(): LiveData<Resource2<Bundle>>

    fun getRvItemsLiveData(): LiveData<Resource2<UniversalRvData>>

    fun getToastLiveData(): LiveData<Resource2<Boolean>>

    fun getBlockerItems(): LiveData<List<BlockerItemData>>

    fun getMessageLiveData(): LiveData<Resource2<String>>

    /**
     * The type is Void, so observers react to the emission itself and get no payload.
     */
    fun getRefreshEvent(): LiveData<Void>

    fun getSelectedCount(): Int

    fun getDeliveryInstructionLiveData(): LiveData<Resource2<DeliveryInstructionAction?>>

    fun getAlertEventLiveData(): LiveData<Resource2<AlertData?>>
}
