/*
 * Describes a text input row parsed from JSON: title, placeholder, current value, length limit,
 * format, overflow permission and inactive flag. It also holds client-only fields with no
 * SerializedName: initial focus, counter style and spacing. As FormFieldData its id can be
 * overwritten by FormFieldDeserializer. As a SpacingConfigurationHolder it passes itself to
 * ListUtils for each of the four spacings.
 */
package com.zomato.ui.lib.data.textfield

import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * text, id and the three boolean flags are var, so a row's value, id and behaviour can change
 * after parsing.
 */
data class TextFieldData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("value")
    @Expose
    var text: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("format")
    @Expose
    val format: String? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @SerializedName("should_exceed_char_limit_allowed")
    @Expose
    var shouldExceedCharLimitAllowed: Boolean = true,
    var reverseCounterStyle : Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, FormFieldData, SpacingConfigurationHolder {

    override fun getTopSpacing(): Int =
        ListUtils.topSpacing(this)

    override fun getBottomSpacing(): Int =
        ListUtils.bottomSpacing(this)

    override fun getLeftSpacing(): Int =
        ListUtils.leftSpacing(this)

    override fun getRightSpacing(): Int =
        ListUtils.rightSpacing(this)
}
