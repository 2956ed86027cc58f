/*
 * Wraps the object under input_text_type_1 as an APIData payload; Gson leaves inputTextData null
 * when that key is missing.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputTextType1Data(
    @SerializedName("input_text_type_1")
    @Expose
    val inputTextData: InputTextData?
) : EditionGenericListDeserializer.TypeData.APIData
