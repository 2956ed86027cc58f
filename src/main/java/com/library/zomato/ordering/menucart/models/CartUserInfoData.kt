/*
 * Describes the cart's user block, parsed from JSON: user details, contact id, texts, a right
 * button, background color and a tour.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class CartUserInfoData : UniversalRvData, IdentifiableRvData {

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    /**
     * Filled from the key "user_details", not from "user".
     */
    @Expose
    @SerializedName("user_details")
    var user: User? = null

    /**
     * Read from "tour_object", whereas CartDeliveryInstructionData reads its tour from
     * "tour_snippet".
     */
    @Expose
    @SerializedName("tour_object")
    val tourData: TourData? = null

    /**
     * Unlike CartDeliveryInstructionData, this id is mapped from the JSON key "id".
     */
    @Expose
    @SerializedName("id")
    override var id: String? = null

    @Expose
    @SerializedName("contact_id")
    var contactId: String? = null

    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null
}
