package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The promo code section of the cart: its state ("apply", "applied", "error", "login"), its texts,
 * the tap action and popup of the apply row, and the remove and retry buttons.
 */
class PromoCodeData : Serializable {
    @SerializedName("state") @Expose val state: String? = null
    @SerializedName("title") @Expose val title: TextData = TextData()
    @SerializedName("code") @Expose val code: String? = null
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    @SerializedName("apply_popup") @Expose val applyPopupObj: PopupObject? = null
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null
    @SerializedName("remove_popup") @Expose val removePopupObj: PopupObject? = null
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
}
