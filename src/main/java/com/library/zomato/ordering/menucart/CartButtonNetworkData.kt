package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The cart's checkout button as the server sends it: the button's texts and action, the message
 * bubble above it, and the confirmation shown before an order is placed.
 */
class CartButtonNetworkData : Serializable {
    @Expose @SerializedName("right_button_data") var rightButtonData: RightButtonData? = null
    @Expose @SerializedName("message_container") var messageContainer: MessageContainer? = null
    @Expose @SerializedName("should_hide_left_view") var shouldHideLeftView: Boolean? = null
    @Expose @SerializedName("confirmation_data") var confirmationData: ConfirmationData? = null

    /** The checkout button: its three texts, what a tap does, and whether it is disabled. */
    class RightButtonData : Serializable {
        @Expose @SerializedName("left_title") var leftTitle: TextData? = null
        @Expose @SerializedName("left_subtitle") var leftSubtitle: TextData? = null
        @Expose @SerializedName("right_title") var rightTitle: TextData? = null
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
        @Expose @SerializedName("is_disabled") var isDisabled: Boolean? = null
    }

    /** The message bubble shown above the button. */
    class MessageContainer : Serializable {
        @Expose @SerializedName("title") var title: TextData? = null
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
    }

    /** The countdown shown before the order is placed: its text, length in seconds, and button. */
    class ConfirmationData : Serializable {
        @Expose @SerializedName("title") var title: TextData? = null
        @Expose @SerializedName("time") var time: Long? = null
        @Expose @SerializedName("button") var button: ButtonData? = null
    }
}
