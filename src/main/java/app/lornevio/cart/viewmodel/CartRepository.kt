package app.lornevio.cart.viewmodel

import app.client.main.checkout.data.CartPaymentData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData

/** What the older (V2) pay-bill cart's view model asks of its repository. */
interface CartRepository {
    suspend fun fetchCart(data: Map<String, String>): ZomatoPayV2CartPageData
    fun getPostBackParams(): String?
    fun sendFirstTimeVisitDialogState(map: HashMap<String, String>)
    suspend fun fetchPaymentData(): CartPaymentData?
    fun getInitModel(): Map<String, String>?
    fun getResId(): Int
}
