package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.crystal.tips.TipsCartModel
import com.library.zomato.ordering.data.OrderItem
import java.io.Serializable

/**
 * Answer of the tip cart call, read by the tip cart's view model (TipsCartVMImpl): the status, the
 * rider-tip block (default amount, header title), the bill rows with the currency their costs are
 * shown in, and the payment data the cart's payment helper starts from.
 */
class TipsCartResponseWrapper : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("runnr_tip") @Expose var runnrTip: TipsCartModel.RunnrTip? = null
    @SerializedName("bill_items") @Expose var billItems: List<OrderItem>? = null
    @SerializedName("currency") @Expose var currency: String? = null
    @SerializedName("payment_data") @Expose var paymentData: GenericPaymentSdkData? = null
}
