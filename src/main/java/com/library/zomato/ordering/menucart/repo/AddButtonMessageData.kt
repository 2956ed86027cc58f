/*
 * Pairs a required message with an optional ButtonData that defaults to null; a non-null
 * buttonData must itself be serializable for the object to serialize.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AddButtonMessageData(
    val message: String,
    val buttonData: ButtonData? = null
) : Serializable {
    /**
     * Message prints as plain text.
     */
    override fun toString(): String = "AddButtonMessageData(message=$message, buttonData=$buttonData)"
}
