package app.lornevio.cart

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.location.LocationObserver
import app.payments.ReferralCartContract
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.application.zomato.lorneVioV3.data.LorneVioV3HeaderData
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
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

    val overlayLD: SingleLiveEvent<NitroOverlayData>
    val itemsLiveData: LiveData<List<UniversalRvData>>
    val headerData: LiveData<LorneVioV3HeaderData>
    val ribbonData: LiveData<LorneVioV3CartPageResponse.RibbonData>
    val selectedIds: SingleLiveEvent<Set<String>>
    val titleTextData: LiveData<ZTextData>
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    val refreshEvent: SingleLiveEvent<Void?>
    val loadingState: SingleLiveEvent<Boolean>
    val ctaActionData: SingleLiveEvent<ActionItemData>
    val couponCode: SingleLiveEvent<String?>
    val cartCount: SingleLiveEvent<Int>
    val resultBundle: SingleLiveEvent<Bundle>
    val progressData: SingleLiveEvent<DineActionProgressData>
    val bottomActionData: SingleLiveEvent<ActionItemData>
    /** A screen the payment needs opened for a result, with its request code. */
    val intentEvent: SingleLiveEvent<Pair<Intent, Int>>
    val paymentFailureEvent: SingleLiveEvent<PaymentFailureData>
    /** An opt-in prompt for order updates on WhatsApp, sent as an action to open. */
    val cartWhatsappOptInData: SingleLiveEvent<ActionItemData>
    /** True when the list should play its entry animation (the first items of the page). */
    val shouldShowAnimation: SingleLiveEvent<Boolean>
    /** A snippet's click action; postBodyParams is the value the action sends with it (amount, flag). */
    fun handleClickAction(clickAction: ActionItemData?, postBodyParams: String? = null)
    /** Hides the payment failure panel. */
    fun dismissPaymentFailure()
    /** The user leaves the cart with back. */
    fun handleBack()
    /** Loads the cart; a non-null body map is sent with the pending form values merged in. */
    fun loadCart(bodyMap: HashMap<String, String>? = null)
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
        secondaryAction: ActionItemData? = null,
        actionItemData: String? = null
    )

    fun refreshCart()
}
