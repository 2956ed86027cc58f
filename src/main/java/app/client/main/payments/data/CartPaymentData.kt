package app.client.main.payments.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Answer of the cart's payment-confirmation call: the action (a confirmation dialog) shown before
 * the payment is made.
 */
data class CartPaymentData(
    @SerializedName("action_item_data") @Expose val actionItemData: ActionItemData? = null
) : Serializable
