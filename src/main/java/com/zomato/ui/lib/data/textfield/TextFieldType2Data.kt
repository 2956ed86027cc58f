/*
 * Holds the Gson-parsed data for one form text field: its title, subtitle, placeholder, current
 * value, length bounds, id, format and flags for inactive and optional. It also has an optional
 * spacing configuration. The class serves as a list item, a form field and a spacing holder, and
 * its four spacing getters hand the item itself to ListUtils.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves null. text and id are
 * var, so they can be reassigned after parsing.
 */
data class TextFieldType2Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("value") var text: TextData? = null,
    @Expose @SerializedName("min_text_length") val minTextLength: Int? = null,
    @Expose @SerializedName("max_text_length") val maxTextLength: Int? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("format") val format: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, FormFieldData, SpacingConfigurationHolder {
    /**
     * Each spacing getter passes this item to the matching ListUtils helper rather than reading
     * spacingConfiguration directly.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }
}
