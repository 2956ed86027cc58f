/*
 * Holds the promo page's list and selection state and sends each chosen promo to one of three
 * outcomes: an error message, an immediate apply through promoInfo, or a detour to pick a payment
 * method. updatePromoInfo has to run first, because applyPromoCode and promoCount read only the
 * flattened list it stores. A promo tied to a payment method is emitted on voucherPromo after the
 * repo call. launchPaymentFlow then either applies it at once or parks it in pendingPromo and
 * emits the options intent. handleFlowResult later completes a parked promo with the returned
 * instrument.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.menucart.state.ActivityResult2
import app.promo.flow.PromoFlowView
import app.promo.payment.PromoPaymentState
import app.promo.payment.model.PromoInfo
import app.promo.payment.model.PromoResponse
import app.promo.payment.model.VoucherPromoInfo
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import androidx.lifecycle.MutableLiveData

/**
 * The promo page's state. A chosen promo is checked first: a promo from a group the cart can't use,
 * or one the server marks as not applicable, gives its error message instead. An applicable promo
 * is applied ([observePromoInfo]); one tied to a payment method first asks for that method through
 * the payment options page (request 980) when the cart has a payment client, and is applied with
 * the chosen method. A typed code is matched against the listed vouchers, ignoring case.
 */
class PromoFlowViewModel(private val repo: PromoServiceRepoImpl) : ViewModel(), PromoFlowView {

    private val promoInfo = MutableLiveData<PromoInfo?>()
    private val voucherPromo = MutableLiveData<VoucherPromoInfo?>()
    private val errorMessage = MutableLiveData<String?>()
    private val promoClicks = SingleLiveEvent<PromoVHData>()
    private val vouchers = SingleLiveEvent<List<Voucher>>()
    private val loading = SingleLiveEvent<Boolean>()
    private val paymentIntent = SingleLiveEvent<Pair<Intent, Int>>()

    /** The listed vouchers with whether their group may be applied. */
    private var listed: List<Pair<Voucher, Boolean>> = emptyList()
    private var selectedPosition = -1
    /**
     * Set only by launchPaymentFlow and cleared by handleFlowResult, so a payment result is acted
     * on only while a promo is waiting for it.
     */
    private var pendingPromo: VoucherPromoInfo? = null
    /**
     * Once set by apply it stays true; no shown path resets it.
     */
    private var applied = false

    override fun observePromoInfo(): MutableLiveData<PromoInfo?> = promoInfo
    override fun observeVoucherPromo(): MutableLiveData<VoucherPromoInfo?> = voucherPromo
    override fun observeErrorMessage(): MutableLiveData<String?> = errorMessage
    override fun observePromoClicks(): SingleLiveEvent<PromoVHData> = promoClicks
    override fun observeVouchers(): SingleLiveEvent<List<Voucher>> = vouchers
    override fun observeLoading(): SingleLiveEvent<Boolean> = loading
    override fun getPaymentIntentResult(): SingleLiveEvent<Pair<Intent, Int>> = paymentIntent

    override val isPromoApplied: Boolean
        get() = applied

    override val promoCount: Int
        get() = listed.size

    override fun onPromoSelected(promo: PromoVHData) {
        promoClicks.value = promo
        // A row without a voucher is still reported as a click but changes no state.
        val voucher = promo.voucher ?: return
        val applicability = voucher.applicability
        // A missing applicability block counts as applicable; only an explicit false, or a row
        // from an invalid group, blocks the promo. The message falls back from the server's error,
        // to the voucher subtitle, to NOT_APPLICABLE.
        if (!promo.isValid || applicability?.isIsApplicablePromo == false) {
            errorMessage.value = applicability?.errorMessage ?: voucher.subTitle ?: NOT_APPLICABLE
            return
        }
        // Clears any earlier error before a promo that passes the checks moves on.
        errorMessage.value = null
        // A voucher with no code gets an empty code rather than null.
        val info = VoucherPromoInfo(voucher.voucherCode ?: "", isEnabled = true, voucher = voucher)
        info.promoTitle = voucher.title
        info.viewData = promo
        if (voucher.promoPaymentMethodInfo != null) {
            loading.value = true
            // The flow moves on after the call even when fetchPaymentInfo gives null (failed call
            // or empty body): loading is cleared and the info is still emitted.
            viewModelScope.launch {
                repo.fetchPaymentInfo(voucher.voucherCode)
                loading.value = false
                voucherPromo.value = info
            }
        } else {
            apply(info)
        }
    }

    override fun applyPromoCode(promoCode: String) {
        // Only the input is trimmed, and case is ignored: " save50 " matches a listed "SAVE50". A
        // voucher with a null code never matches.
        val match = listed.firstOrNull { it.first.voucherCode.equals(promoCode.trim(), ignoreCase = true) }
        if (promoCode.isBlank() || match == null) {
            errorMessage.value = INVALID_CODE
            return
        }
        // position is the index in the flattened list across all groups, not the index within the
        // voucher's group.
        onPromoSelected(PromoVHData(match.first, match.second).also { it.position = listed.indexOf(match) })
    }

    override fun launchPaymentFlow(context: Context, data: VoucherPromoInfo?) {
        data ?: return
        val state = PromoPaymentState.getInstance()
        val client = state?.sdkClient
        // Without a payment client the promo is applied straight away and no intent is emitted.
        if (client == null) {
            // No payment client in this cart: the cart checks the method when it applies the promo.
            apply(data)
            return
        }
        pendingPromo = data
        val paymentsData = state.paymentsData
        val request = PaymentMethodRequest(
            paymentsData?.amount?.toString(), paymentsData?.cityId?.toString(), paymentsData?.phone,
            paymentsData?.subscriptionSupport, paymentsData?.userData, paymentsData?.additionalParams,
            email = paymentsData?.email, onlinePaymentsFlag = paymentsData?.onlinePaymentFlag?.toString()
        )
        // The host is expected to start this intent and pass its result to handleFlowResult with
        // the same request code.
        paymentIntent.value = Pair(client.createPaymentOptionsIntent(context, request), REQUEST_PAYMENT)
    }

    override fun handleFlowResult(result: ActivityResult2) {
        // A result with another request code returns before pendingPromo is cleared, so the parked
        // promo keeps waiting for its own result.
        val promo = pendingPromo ?: return
        if (result.requestCode != REQUEST_PAYMENT) return
        pendingPromo = null
        val data = result.data
        // A cancelled result, or one with no data, leaves instrument null. The promo is then
        // dropped with PAYMENT_NEEDED and must be chosen again.
        val instrument = if (result.resultCode == Activity.RESULT_OK && data != null)
            PromoPaymentState.getInstance()?.sdkClient?.getPaymentInstrument(data) else null
        if (instrument == null) {
            errorMessage.value = PAYMENT_NEEDED
            return
        }
        promo.paymentInstrument = instrument
        apply(promo)
    }

    override fun selectPromoPosition(position: Int) {
        selectedPosition = position
    }

    override fun updatePromoInfo(promoResponse: PromoResponse) {
        // Only a group isValid of exactly 1 marks its vouchers as applicable; any other value,
        // including null, marks them invalid. A null list gives an empty page.
        listed = promoResponse.promoInfo?.promoList.orEmpty().flatMap { group ->
            group.vouchers.orEmpty().map { it to (group.isValid == 1) }
        }
        vouchers.value = listed.map { it.first }
    }

    override fun mergePromoInfo(promoResponse: PromoResponse): PromoResponse? = promoResponse

    /**
     * The single place a promo is applied; it emits on promoInfo and marks the page as having an
     * applied promo.
     */
    private fun apply(info: PromoInfo) {
        applied = true
        promoInfo.value = info
    }

    class Factory(private val repo: PromoServiceRepoImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PromoFlowViewModel(repo) as T
    }

    companion object {
        const val REQUEST_PAYMENT = 980
        const val NOT_APPLICABLE = "This promo can't be applied to this order"
        const val INVALID_CODE = "This code is not valid"
        const val PAYMENT_NEEDED = "Choose a payment method to use this promo"
    }
}
