/*
 * Wraps one form row: its type and id from JSON, plus a payload whose class depends on the type,
 * usable as a recycler item.
 */
package com.zomato.ui.lib.data.textfield

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every Gson read goes through FormFieldDeserializer, which fills formFieldData.
 */
@JsonAdapter(FormFieldDeserializer::class)
class FormField(
    @SerializedName(TYPE_KEY)
    @Expose
    val type: String?,
    @SerializedName(ID)
    @Expose
    val id: String?,
    val formFieldData: Any?

) : Serializable, UniversalRvData, AnimationMarker {

    companion object {
        const val TYPE_KEY = "type"
        const val ID = "id"
    }

}
