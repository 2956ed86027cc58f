/*
 * Wraps an optional card for Gson mapping under the JSON key card, and is Serializable.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.cards.ZCard

import java.io.Serializable

data class ZCardData(@Expose @SerializedName("card") val card: ZCard?) : Serializable
