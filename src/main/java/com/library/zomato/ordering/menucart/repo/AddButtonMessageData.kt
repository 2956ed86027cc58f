package com.library.zomato.ordering.menucart.repo

import android.text.SpannableString
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AddButtonMessageData(
    val message: SpannableString,
    val buttonData: ButtonData? = null
) : Serializable {
    /**
     * Message prints as plain text; SpannableString's toString drops its spans.
     */
    override fun toString(): String = "AddButtonMessageData(message=$message, buttonData=$buttonData)"
}
