package cart.checkout.payment

import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher

class CartDataFetchers(
    val calculateCartDataFetcher: CalculateCartDataFetcher,
    val makeOrderDataFetcher: MakeOrderDataFetcher,
    val cartRecommendationsDataFetcher: CartRecommendationsDataFetcher
) {

    /**
     * Payment params are written only when a payment type is selected. Otherwise the map is left
     * unchanged.
     */
    fun addPaymentParams(params: HashMap<String, String>, paymentDataProvider: CartDataProvider.PaymentDataProvider) {
        paymentDataProvider.selectedPaymentType?.let {
            params["payment_method_type"] = it
            // Absent optional values are sent as empty strings, so every payment key is present
            // once a type is chosen.
            params["payment_method_id"] = paymentDataProvider.paymentMethodId ?: ""
            params["payment_method_name"] = paymentDataProvider.selectedPaymentDisplayName ?: ""
            params["payment_method_change_source"] = paymentDataProvider.paymentMethodChangeSource ?: ""
            params["payment_method_change_sub_source"] = paymentDataProvider.paymentMethodChangeSubSource ?: ""
            // This is sent as the text "true" or "false".
            params["is_from_retry_payment"] = paymentDataProvider.isFromRetryPayment.toString()
            params["payment_method_display_text"] = paymentDataProvider.paymentMethodDisplayText ?: ""
            params["payment_method_image_url"] = paymentDataProvider.paymentMethodImageUrl ?: ""
            params["payment_method_display_subtitle"] = paymentDataProvider.paymentMethodSubtitle ?: ""
        }
    }

    companion object
}
