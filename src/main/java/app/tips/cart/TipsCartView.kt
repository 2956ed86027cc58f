package app.tips.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.SingleLiveEvent
import app.cart.billitem.BillItemContract
import app.payments.ReferralCartContract
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.library.zomato.ordering.crystal.tips.TipsCartModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Contract for the tips cart screen. It also serves as the referral cart contract and a bill item
 * listener, so one object answers all three.
 */
interface TipsCartView : ReferralCartContract, BillItemContract.Listener {
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
    fun goBack()
    fun refreshCart2()

    fun getCartButtonData() : LiveData<GenericCartButton.CartButtonData?>
    fun getCartItems(): LiveData<List<UniversalRvData>>
    /**
     * Toasts go out as single events, so each message is delivered once.
     */
    fun getToastMessage(): SingleLiveEvent<String>
    fun getTitleLiveData(): MediatorLiveData<ZTextData?>
    fun getTipsCartModel(): TipsCartModel
    /**
     * Each activity result arrives as a one-time pair of the returned intent, which may be null,
     * and an Int.
     */
    fun observeActivityResult():  SingleLiveEvent<Pair<Intent?, Int>>
    fun getProgressData(): SingleLiveEvent<DineActionProgressData?>
    fun getOverlayData(): MutableLiveData<NitroOverlayData?>
    fun showRetry()
    /** The payment's final result, once the poll ends (the sheet closes on it). */
    val paymentEvent: LiveData<PaymentResult>
    /** A failed payment's texts and button actions; null hides the failure view. */
    val paymentFailure: LiveData<PaymentFailureData?>
    /** The text shown while the payment is processed; null hides the processing view. */
    val processingText: LiveData<ZTextData?>
    fun dismissCart()
}
