/*
 * Bottom sheet content made of a header, a bottom button and a text field, all optional and null
 * by default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * Gson accepts the header under either "header" or "header_data"; if both keys appear, the one
 * that comes later in the JSON wins.
 */
data class InputBottomSheetData(
    @SerializedName(value = "header", alternate = ["header_data"])
    @Expose
    val header: HeaderData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("text_field")
    @Expose
    val textFieldData: TextFieldData? = null
) : Serializable
