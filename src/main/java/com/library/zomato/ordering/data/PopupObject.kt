/*
 * Holds a dialog's message, title and button labels as parsed by Gson. The JSON key
 * btn_action_type is stored in the property named type. The companion constants list the
 * action-type strings.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PopupObject : Serializable{
    @Expose
    @SerializedName("msg")
    var msg: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("btn_label")
    var btnLabel: String? = null

    @Expose
    @SerializedName("btn_action_type")
    var type: String? = null

    @Expose
    @SerializedName("cancel_btn_label")
    var cancelBtnLabel: String? = null

    companion object {

        /**
         * The last two values are lower-case, unlike the rest. REVERT_UNLOCK holds the string
         * REVERT_GOLD_UNLOCK. CHANGE_PAYMENT and CHANGE_PAYMENT_METHOD are different strings.
         */
        const val OPEN_MENU = "OPEN_MENU"
        const val CHANGE_PAYMENT = "CHANGE_PAYMENT"
        const val UNLOCK_GOLD = "UNLOCK_GOLD"
        const val REVERT_UNLOCK = "REVERT_GOLD_UNLOCK"
        const val REMOVE_CONTACT = "REMOVE_CONTACT"
        const val REMOVE_INSTRUCTION_DATA = "REMOVE_INSTRUCTION_DATA"
        const val CONTINUE_WITH_COD_FOR_INSTRUCTION = "CONTINUE_WITH_COD_FOR_INSTRUCTION"
        const val REMOVE_GOLD_MEMBERSHIP = "REMOVE_GOLD_MEMBERSHIP"
        const val CHANGE_PAYMENT_METHOD = "CHANGE_PAYMENT_METHOD"
        const val CHANGE_PAYMENT_METHOD_OFSE = "change_payment_method_ofse"
        const val REMOVE_GIFT = "remove_gift"
    }
}
