package app.lornevio.cart

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.LocationObserver
import app.payments.ReferralCartContract
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3HeaderData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap

/**
 * Cart state is exposed as LiveData and SingleLiveEvent streams, with referral cart and location
 * callbacks inherited from the parent interfaces.
 */
interface LorneVioV3CartContract: ReferralCartContract, LocationObserver {

    fun getOverlayLD(): SingleLiveEvent<NitroOverlayData?>?
    val itemsLiveData: LiveData<MutableList<UniversalRvData>?>?
    val headerData: LiveData<LorneVioV3HeaderData?>?
    val ribbonData: LiveData<LorneVioV3CartPageResponse.RibbonData?>?
    val selectedIds: SingleLiveEvent<Set<String>?>?
    val titleTextData: LiveData<ZTextData?>?
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>?
    val refreshEvent: SingleLiveEvent<Void?>?
    val loadingState: SingleLiveEvent<Boolean?>?
    val ctaActionData: SingleLiveEvent<ActionItemData?>?
    val couponCode: SingleLiveEvent<String?>?
    val cartCount: SingleLiveEvent<Int?>?
    val resultBundle: SingleLiveEvent<Bundle?>?
    val progressData: SingleLiveEvent<DineActionProgressData?>?
    val bottomActionData: SingleLiveEvent<ActionItemData?>?
    fun handleActivityResult(resultCode: Int, resultCode2: Int, intent: Intent?)

    fun addFormField(formField: FormFieldData)
    /**
     * Takes a java.util.HashMap rather than a Map, so callers must pass that concrete type.
     */
    fun updateExtraParams(params: HashMap<String, String>)
    fun showEmptyState()

    fun showLoader()

    fun onRetry()

    fun refreshPage()

    fun isCartEmpty(): Boolean

    /**
     * The third argument is a plain String, unlike the two ActionItemData actions.
     */
    fun showActionDialog(
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?,
        actionItemData: String?
    )

    fun refreshCart()
}
