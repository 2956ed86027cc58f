package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import app.edition.listener.PaymentCallbacks
import app.payment.instrument.PaymentSdk
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * The bill's pay button: enabled once the bill has loaded with a checkout button. The loaded bill
 * names the payment kit's settings (its "sdk" part): the kit the pay button hands off to is set up
 * from them once, with the bill's token, and asked for the user's default payment method for the
 * payable amount (PaymentCallbacks puts it on the button).
 */
class CheckoutButtonObserver(private val fragment: EditionPayBillFragment) : Observer<GenericCartButton.CheckoutData?> {
    override fun onChanged(value: GenericCartButton.CheckoutData?) {
        fragment.cartButton?.setCheckoutEnabled(value != null)
        value ?: return
        val viewModel = fragment.viewModel
        if (viewModel.editionData != null) return
        val context = fragment.context ?: return
        val sdk = viewModel.repo.fetchPayBill.value?.data?.paymentData?.sdkModel ?: return
        val state = viewModel.state
        val token = state.paymentDetails.sdkToken.orEmpty()
        val paymentSdk = PaymentSdk(
            context,
            sdk.serviceType.orEmpty(),
            (state.paymentDetails.sdkCountryId ?: state.userCountryId ?: 0).toString(),
            token,
            BillTokenFetcher(token)
        )
        viewModel.editionData = paymentSdk
        paymentSdk.fetchDefaultPaymentMethod(
            PaymentCallbacks(viewModel),
            DefaultPaymentMethodRequest(
                amount = state.orderAmount.toString(),
                onlinePaymentsFlag = sdk.isOnlinePayments?.toString(),
                criteria = sdk.paymentCriteria,
                phone = state.userPhone,
                forceActiveCheck = sdk.forceActiveCheck,
                cityId = state.userCityId?.toString(),
                additionalParams = sdk.paymentParams
            )
        )
    }

    /** The bill's payment token, handed again when the kit asks for a fresh one. */
    private class BillTokenFetcher(private val token: String) : TokenFetcher {
        override fun doInBackground(): String? = token
    }
}
