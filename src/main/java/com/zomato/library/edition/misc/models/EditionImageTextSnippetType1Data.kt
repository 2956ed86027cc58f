/*
 * Model for an image-and-text snippet that Gson fills from JSON: an image, a title, a subtitle, a
 * background color, a padding flag and corner radii, each read from the key in its
 * @SerializedName.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionImageTextSnippetType1Data(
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
    @SerializedName("bg_color")
    var backgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("show_padding")
    val shouldShowPadding: Boolean?,

    @Expose
    @SerializedName("corners")
    val cornerRadiusModel: CornerRadiusData?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, AnimationMarker
