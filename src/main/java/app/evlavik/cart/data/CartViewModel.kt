/*
 * Defines the contract a cart screen binds to. It holds LiveData for the list, header, button,
 * progress, overlay and payment outcome. It also has commands for activity results, dismissal,
 * refresh, retry, reset and clearing the cart. Because it is also a CoroutineScope,
 * implementations can launch their network work on the view model itself. The referral and
 * cart-input interfaces it extends add their callbacks to the same object.
 */
package app.evlavik.cart.data

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.payments.ReferralCartContract
import app.wallet.cart.ui2.EvlaVikCartInputView
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

interface CartViewModel : ReferralCartContract, EvlaVikCartInputView.EvlaVikCartInteraction, CoroutineScope {
    val actionItems: MutableLiveData<ActionItemData?>
    val cartItems: MutableLiveData<List<UniversalRvData>?>
    /**
     * A MediatorLiveData, so implementations can derive this text from other LiveData sources
     * instead of setting it directly.
     */
    val processingText: MediatorLiveData<ZTextData?>
    val progressEvent: SingleLiveEvent<DineActionProgressData?>
    val errorMessage: SingleLiveEvent<String?>
    val overlayData: MutableLiveData<NitroOverlayData?>
    val cartButtonVisibility: MutableLiveData<Boolean?>
    val headerTitle: MutableLiveData<TextData?>
    /**
     * Read-only to the screen. CartButtonObserver reads its current value directly each time it
     * rebuilds the button, rather than observing it.
     */
    val cartButtonData: LiveData<GenericCartButton.CartButtonData?>
    val processingState: LiveData<Boolean?>
    /**
     * The EvlaVikBaseCartVMImpl subclasses here return 2 or 3.
     */
    val cartType: Int
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun dismiss()
    fun refresh()
    fun clearCart()
    fun retry()
    /**
     * Payment-row taps and the failure sheet's other-method action (CartButtonListener,
     * PaymentFailureResetAction) reset the payment state through this.
     */
    fun resetState()
    /**
     * Each pair holds an Intent and its request code. ActivityResultObserver starts the activity
     * for result from these pairs, and the outcome arrives through onActivityResult.
     */
    fun getActivityResultEvent(): SingleLiveEvent<Pair<Intent, Int>?>?
    fun getCartId(): String?
    /**
     * Payment results and failures from the payment helper, observed by the cart screen.
     */
    val paymentStatus: LiveData<PaymentResult?>
    val paymentFailure: LiveData<PaymentFailureData?>
}
