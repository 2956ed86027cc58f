/*
 * Carries a second vertical image-and-text snippet layout with an image, a title, a subtitle and a
 * nullable separator flag. Gson maps the annotated properties from their JSON keys, and the
 * spacing getters delegate to SpacingConfigurationHolder's implementations. Implementing
 * Serializable lets the whole object be written with Java serialization.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Java serialization also writes every non-null property, so any ImageData, TextData or
 * SpacingConfiguration held here must be serializable too, or writing fails with
 * NotSerializableException.
 */
data class EditionImageTextVerticalType2Model(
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
    @SerializedName("show_separator")
    val shouldShowSeparator : Boolean?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable {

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

    /**
     * Lists the same five properties in constructor order, in the form of generated data-class
     * text.
     */
    override fun toString(): String {
        return "EditionImageTextVerticalType2Model(imageData=$imageData, " +
                "titleData=$titleData," +
                " subTitleData=$subTitleData," +
                " shouldShowSeparator=$shouldShowSeparator," +
                " spacingConfiguration=$spacingConfiguration)"
    }
}
