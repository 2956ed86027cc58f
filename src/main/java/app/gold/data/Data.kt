/*
 * Holds the activation payload found under GoldActivationData.data. With no no-arg constructor,
 * Gson fills it reflectively, so an absent number stays zero and an absent user stays null.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("plan_id")
    @Expose
    var planId: Int,
    @SerializedName("amount")
    @Expose
    var amount: Double,
    @SerializedName("show_cart")
    @Expose
    var showCart: Int,
    @SerializedName("is_activation_code_applied")
    @Expose
    var isActivationCodeApplied: Int,
    @SerializedName("user")
    @Expose
    var user: User
)
