package app.promo.flow

import android.content.Context
import android.content.Intent
import app.analytics2.SingleLiveEvent
import app.menucart.state.ActivityResult2
import app.promo.payment.model.PromoInfo
import app.promo.payment.model.PromoResponse
import app.promo.payment.model.VoucherPromoInfo
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import androidx.lifecycle.MutableLiveData

/**
 * UI output contract for promo flow events.
 */
interface PromoFlowView {

    // State
    fun observePromoInfo(): MutableLiveData<PromoInfo?>
    /**
     * MutableLiveData streams are grouped as state; the SingleLiveEvent streams below are grouped as
     * events.
     */
    fun observeVoucherPromo(): MutableLiveData<VoucherPromoInfo?>
    fun observeErrorMessage(): MutableLiveData<String?>

    // Event SingleLiveEvents
    fun observePromoClicks(): SingleLiveEvent<PromoVHData>
    fun observeVouchers(): SingleLiveEvent<List<Voucher>>
    fun observeLoading(): SingleLiveEvent<Boolean>

    /**
     * Payment intent and request code to launch.
     */
    fun getPaymentIntentResult(): SingleLiveEvent<Pair<Intent, Int>>

    // Event handlers
    fun onPromoSelected(promo: PromoVHData)
    fun handleFlowResult(result: ActivityResult2)

    // Query functions
    val isPromoApplied: Boolean
    val promoCount: Int

    // Commands
    fun selectPromoPosition(position: Int)

    // Promo operations
    fun launchPaymentFlow(context: Context, data: VoucherPromoInfo?)
    /**
     * Takes only a code, while launchPaymentFlow needs a Context and may receive a null voucher
     * promo.
     */
    fun applyPromoCode(promoCode: String)

    // Promo merging
    fun updatePromoInfo(promoResponse: PromoResponse)
    /**
     * Unlike updatePromoInfo, this returns a result, and the result may be null.
     */
    fun mergePromoInfo(promoResponse: PromoResponse): PromoResponse?
}
