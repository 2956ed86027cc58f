/*
 * Holds the parsed data for one vertical image-and-text snippet: an image, a title, a subtitle and
 * a footer button, plus styling such as background colour, stroke colour, corners and a padding
 * flag. Gson fills each annotated property from the JSON key named in its @SerializedName and
 * leaves it null when that key is absent. Spacing comes from the mutable spacingConfiguration and
 * is read back through the SpacingConfigurationHolder overrides, and the class is also a
 * UniversalRvData item.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals and hashCode cover all nine constructor properties, including the
 * mutable spacingConfiguration, so changing it after storing the instance in a hash-based
 * collection changes its hash.
 */
data class EditionImageTextVerticalModel(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData?,
    @Expose
    @SerializedName("show_padding")
    val shouldShowPadding : Boolean?,
    @Expose
    @SerializedName("bg_color")
    val bgColor : ColorData?,
    @Expose
    @SerializedName("corners")
    val cornerRadiusModel : CornerRadiusData?,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor : ColorData?,
    @Expose
    @SerializedName("bottom_button")
    val footerButton: ButtonData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Kotlin requires an explicit override when more than one supertype supplies this member; each
     * of the four spacing getters forwards to SpacingConfigurationHolder's version.
     */
    override fun getBottomSpacing(): Int {
        return super<SpacingConfigurationHolder>.getBottomSpacing()
    }

    override fun getLeftSpacing(): Int {
        return super<SpacingConfigurationHolder>.getLeftSpacing()
    }

    override fun getRightSpacing(): Int {
        return super<SpacingConfigurationHolder>.getRightSpacing()
    }

    override fun getTopSpacing(): Int {
        return super<SpacingConfigurationHolder>.getTopSpacing()
    }

    override fun toString(): String {
        return "EditionImageTextVerticalModel(imageData=$imageData, " +
                "titleData=$titleData," +
                " subTitleData=$subTitleData," +
                " shouldShowPadding=$shouldShowPadding," +
                " bgColor=$bgColor," +
                " cornerRadiusModel=$cornerRadiusModel," +
                " strokeColor=$strokeColor," +
                " footerButton=$footerButton," +
                " spacingConfiguration=$spacingConfiguration)"
    }
}
