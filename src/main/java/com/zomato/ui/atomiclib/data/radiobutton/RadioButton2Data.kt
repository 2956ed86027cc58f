/*
 * Describes one radio option parsed from JSON: its title, a subtitle built on the extended
 * input-field model, icon, colors, selected, disabled and editable flags, an error text and the
 * IDs of child snippets.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import app.ui.data.snippets.RadioButtonSnippet
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.inputtext.InputText2Data as RadioButtonSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * As a data class it compares and hashes by every property, so two options with equal fields are
 * treated as equal. isEditable has no default value, so Kotlin callers must always pass it.
 * snippetChildrenIDs holds only the IDs of the children.
 */
data class RadioButton2Data(
    @SerializedName("color_config")
    @Expose
    val colorConfig: RadioButtonColorConfig? = null,

    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: RadioButtonSubtitleData? = null,

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("default_selected")
    @Expose
    val isDefaultSelected: Boolean? = null,

    @SerializedName("disabled")
    @Expose
    val isDisabled: Boolean? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("children")
    @Expose
    val snippetChildrenIDs: List<String>? = null,

    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean?
) : RadioButtonSnippet, AnimationMarker, UniversalRvData, Serializable
