/*
 * Holds one checkbox's id, title, subtitle, error text, disabled and optional flags and initial
 * checked state, parsed by Gson and exposed through TitleSubtitleProvider.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CheckBox2Data(): TitleSubtitleProvider, Serializable {
    /**
     * Accepts the key "identifier" as well as "id".
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null

    @SerializedName("disabled")
    @Expose
    val isDisabled: Boolean = false

    /**
     * Nullable, so a missing "default_selected" stays null rather than false.
     */
    @SerializedName("default_selected")
    @Expose
    var defaultChecked: Boolean? = null
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null

}
