package app.client.main.checkout.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/** The older (V2) pay-bill cart's payment data answer: the dialog shown to confirm a payment. */
class CartPaymentData(
    @Expose @SerializedName("dialog_data") val dialogData: AlertActionData? = null
) : Serializable
