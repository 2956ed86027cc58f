/*
 * Gson model that wraps one button under the text_button_snippet_1 key; the button type is
 * imported under the alias TextButton1Data.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.data.button.ButtonData as TextButton1Data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextButtonTypeData(
    @Expose
    @SerializedName("text_button_snippet_1")
    val textButtonData: TextButton1Data?
) : EditionGenericListDeserializer.TypeData.APIData
