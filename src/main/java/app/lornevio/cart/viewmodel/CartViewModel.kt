/*
 * Declares the cart view model that the fragment and its listeners use. Getters expose LiveData
 * and SingleLiveEvent streams for the toolbar, list, cart button, dialogs, payment and polling
 * state. Action methods receive user input from the view. Two actions have default bodies:
 * confirming the dialog places the order, and an item action is sent to onClicked with its success
 * action. The interface also takes on the referral cart and location observer contracts.
 */
package app.lornevio.cart.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.SingleLiveEvent
import app.location.LocationObserver
import app.payments.ReferralCartContract
import base.application.main.dine.pay.cart.data.ZPayData
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import java.text.DecimalFormat

interface CartViewModel : ReferralCartContract, LocationObserver {
    fun getToolbarData(): LiveData<ZomatoPayV2ToolbarData>
    fun isLoading(): Boolean
    /**
     * Together with hasPendingPayment, this decides whether a tap on the amount input may open it.
     */
    fun isRefreshing(): Boolean
    fun getToolbarTitle(): MediatorLiveData<ZTextData>
    /**
     * Each SingleLiveEvent here carries a one-off signal rather than lasting screen state.
     */
    val backEvent: SingleLiveEvent<Void>
    fun getOverlayData(): MutableLiveData<NitroOverlayData>
    fun getRetryCount(): SingleLiveEvent<Int>
    fun getSnippetItems(): SingleLiveEvent<List<Pair<Int, UniversalRvData>>>
    fun getCartItems(): LiveData<List<UniversalRvData>>
    fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData?>
    fun isCartEmpty(): Boolean
    fun getFirstTimeVisit(): SingleLiveEvent<FirstTimeVisitData>
    fun getAlertData(): SingleLiveEvent<AlertActionData>
    fun getActionEvent(): SingleLiveEvent<ActionItemData>
    fun getPrimaryAction(): SingleLiveEvent<ActionItemData?>
    fun getToastMessage(): SingleLiveEvent<String>
    fun getDialogData(): SingleLiveEvent<Bundle>
    fun getDineActionProgress(): SingleLiveEvent<DineActionProgressData>
    fun getPaymentStatusEvent(): SingleLiveEvent<Pair<ZPayData?, String?>>
    /**
     * Pairs an Intent with its request code, the same shape CartActivityResultObserver starts for
     * a result.
     */
    fun getActivityResult(): SingleLiveEvent<Pair<Intent, Int>>
    /**
     * Carries poll wall time in ms, the retry count and the result status name, matching the
     * payment contract's pollTiming.
     */
    fun getPollingResultEvent(): SingleLiveEvent<Triple<Long, Int, String>>
    fun getPaymentSdkEvent(): SingleLiveEvent<Void?>
    fun getPaymentFailureEvent(): SingleLiveEvent<PaymentFailureData>
    fun getPaymentResultEvent(): SingleLiveEvent<PaymentResult>
    fun getPaymentOptionChangedEvent(): SingleLiveEvent<Void>
    fun getPaymentMessageEvent(): SingleLiveEvent<String?>
    fun loadCart()
    /**
     * Only the first action is required; the click action and data default to null.
     */
    fun onClicked(actionItemData: ActionItemData?, clickActionItemData: ActionItemData? = null, data: String? = null)
    fun handlePlaceOrderAction()
    fun hideProgress()
    /**
     * Called when the cart button's checkout is tapped.
     */
    fun onRetryClicked()
    fun onRefresh()
    /**
     * Also called when the amount is cleared, before the fragment resets its amount UI.
     */
    fun onBackClicked()
    /** The payment confirmation dialog's yes: the order is placed. */
    fun onDialogConfirmed() = handlePlaceOrderAction()
    /**
     * resId defaults to null, so callers passing only the two actions, such as the cart item
     * handler, send no resource id. The row's action runs with its success action beside it.
     */
    fun onItemActionSelected(actionItem: ActionItemData?, successAction: ActionItemData?, resId: String? = null) =
        onClicked(actionItem, successAction)
    /**
     * Receives the capsule's key and its data from the amount snippet when a capsule is picked.
     */
    fun onCapsuleSelected(snKey: String?, data: ZomatoPayV2CapsuleData?)
    /**
     * Called when the cart button's payment area is tapped.
     */
    fun onFooterClicked()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * A null filter leaves the amount input without a filter.
     */
    fun getAmountInputFilter(maxLength: Int, format: DecimalFormat): InputFilter?
    fun showPaymentStatus(isSuccess: Boolean, orderId: String?)
    /**
     * A true value blocks taps from opening the amount input, but not focus.
     */
    fun hasPendingPayment(): Boolean
}
