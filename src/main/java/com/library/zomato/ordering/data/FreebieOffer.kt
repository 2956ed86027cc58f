/*
 * Models a free-item offer: quantity steps, cart descriptions and minimum-order flags come from
 * JSON, while quantities, prices, the played flag and the current step are plain fields set after
 * loading.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

class FreebieOffer : BaseOfferData() {
    /**
     * Deep-copies through a Gson round trip; on a JsonSyntaxException it logs and returns a bare
     * Any, not a FreebieOffer.
     */
    override fun clone(): Any {
        return try {
            GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(this), FreebieOffer::class.java)
        } catch (ex: JsonSyntaxException) {
            ZCrashLogger.logException(ex)
            Any()
        }
    }

    @Expose
    @SerializedName("stepper_offers")
    val offerSteps: List<FreebieOfferStep>? = null

    @Expose
    @SerializedName("offer_item_cart_description")
    val itemCartDescriptions: List<CartItemDescriptionData>? = null

    @Expose
    @SerializedName("should_remove_on_mov_fail")
    val shouldRemoveOnMovFail: Boolean? = false

    /**
     * Each flag defaults to the previous flag's initial value, so all three start false unless
     * JSON sets them.
     */
    @Expose
    @SerializedName("should_exclude_item_in_mov")
    val shouldExcludeItemInMov: Boolean? = shouldRemoveOnMovFail

    @Expose
    @SerializedName("should_add_item_on_mov_success")
    val shouldAddOnMovSuccess: Boolean? = shouldExcludeItemInMov

    var addedFreeItemQuantity: Int = 0
    var paidItemQuantity: Int = 0
    var totalPrice: Double = 0.0
    var discountedPrice: Double = 0.0

    var lottiePlayed: Boolean = false
    var currentStep: FreebieOfferStep? = null
}
