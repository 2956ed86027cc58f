/*
 * Model for a second image-and-text snippet, read from JSON by Gson. It holds a title, a subtitle,
 * one image, a list of images, an alignment, a background color and card data.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bgColor, spanLayoutConfig and spacingConfiguration are mutable overrides of properties declared
 * by the implemented interfaces. Only bgColor maps to a JSON key ("bg_color"). The two layout
 * properties have no annotations and no defaults, so Kotlin code that calls this constructor must
 * pass them, even as null. The class extends ViewPagerGenericSnippetItemData, and it keeps a
 * single imageData beside imageList.
 */
data class EditionImageTextSnippetType2Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("alignment")
    val alignment: TextData.ALIGNMENT?,
    @Expose
    @SerializedName("image_list")
    val imageList: List<ImageData>?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("card")
    val containerData: ContainerViewData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?,
) : ViewPagerGenericSnippetItemData(), UniversalRvData, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider, SpacingConfigurationHolder
