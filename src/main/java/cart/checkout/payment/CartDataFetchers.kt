/*
 * Builds and sends the cart pricing request. addPaymentParams and fetchCalculateCart fill one
 * string map with payment, user, address, voucher, instruction and order fields. That map becomes
 * a form body, and the form goes to the calculate-cart fetcher together with the order JSON. The
 * priced cart is returned only when the fetcher reports success.
 */
package cart.checkout.payment

import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher
import app.cart.messages.CartUtils.CartHelper.toOrderJson
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.library.zomato.ordering.menucart.repo.CartDataProviderImpl
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import okhttp3.FormBody

class CartDataFetchers(
    val calculateCartDataFetcher: CalculateCartDataFetcher,
    val makeOrderDataFetcher: MakeOrderDataFetcher,
    val cartRecommendationsDataFetcher: CartRecommendationsDataFetcher
) {

    /**
     * Adds nothing unless a payment type is selected. When one is, every listed key is written,
     * with null values written as "". is_from_retry_payment is written as "true" or "false".
     */
    fun addPaymentParams(params: HashMap<String, String>, paymentDataProvider: CartDataProvider.PaymentDataProvider) {
        paymentDataProvider.selectedPaymentType?.let {
            params["payment_method_type"] = it
            params["payment_method_id"] = paymentDataProvider.paymentMethodId ?: ""
            params["payment_method_name"] = paymentDataProvider.selectedPaymentDisplayName ?: ""
            params["payment_method_change_source"] = paymentDataProvider.paymentMethodChangeSource ?: ""
            params["payment_method_change_sub_source"] = paymentDataProvider.paymentMethodChangeSubSource ?: ""
            params["is_from_retry_payment"] = paymentDataProvider.isFromRetryPayment.toString()
            params["payment_method_display_text"] = paymentDataProvider.paymentMethodDisplayText ?: ""
            params["payment_method_image_url"] = paymentDataProvider.paymentMethodImageUrl ?: ""
            params["payment_method_display_subtitle"] = paymentDataProvider.paymentMethodSubtitle ?: ""
        }
    }

    /**
     * Prices the repo's cart: its dishes and chosen bill lines, the restaurant, user and address,
     * voucher, payment method and contextual params as the cart's form. The priced cart, or null
     * when the call fails.
     */
    suspend fun fetchCalculateCart(
        newRequest: Boolean,
        paymentsData: PaymentsData?,
        cartPageLoadCallType: CartPageLoadCallType,
        repo: CartRepoImpl
    ): CalculateCart? {
        // The provider wraps the repo and supplies the payment, user, voucher, context,
        // instruction and credit data read below.
        val provider = CartDataProviderImpl(repo)
        val params = HashMap<String, String>()
        addPaymentParams(params, provider.paymentDataProvider)
        val user = provider.extraUserResDataProvider
        params["res_id"] = repo.resId.toString()
        // User fields are added only when non-null, so absent values leave their keys out of the
        // form.
        user.addressID?.let { params["address_id"] = it }
        user.userPhone?.let { params["phone"] = it }
        user.vendorID?.let { params["vendor_id"] = it }
        user.venderAuthkey?.let { params["auth_key"] = it }
        user.selectedContactId?.let { params["contact_id"] = it }
        // A null provider, null code or empty code leaves voucher_code out.
        provider.cartVoucherDataProvider?.voucherCode?.takeIf { it.isNotEmpty() }?.let { params["voucher_code"] = it }
        provider.appContextualDataProvider.appContextualParams?.let { params["app_contextual_params"] = it }
        provider.instructionDataProvider.instruction?.let { params["delivery_instruction"] = it }
        // Credits are requested only when the check returns true; a null credit provider leaves
        // the flag out.
        if (provider.zomatoCreditDataProvider?.canUseZomatoCredits() == true) params["apply_zomato_credits"] = "1"
        params["include_payment_info"] = "1"
        // The dishes must be updated from the current selection before the cleaned order is built;
        // otherwise the JSON would hold the old dishes.
        repo.localOrderMaintainer.updateDishes(repo.selectedItems)
        val orderJson = repo.localOrderMaintainer.getCleanedUpOrder(repo.isGoldApplied).toOrderJson()
        // The same order JSON goes into the form and is also passed on its own in the request
        // body.
        params["order"] = orderJson
        val form = FormBody.Builder()
        // Each map entry becomes one form field; HashMap does not fix the field order.
        params.forEach { (k, v) -> form.add(k, v) }
        val result = calculateCartDataFetcher.getData(
            CalculateCartRequestBody(
                repo.resId, form, orderJson, repo.cartPostBackParams, System.currentTimeMillis(),
                repo.cartMode, cartPageLoadCallType
            )
        )
        // Any status other than SUCCESS makes the call return null, and whatever data came with
        // that status is dropped.
        return if (result.status == NetworkResource.Status.SUCCESS) result.data else null
    }

    companion object
}
