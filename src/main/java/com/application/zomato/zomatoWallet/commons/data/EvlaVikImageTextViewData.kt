/*
 * Describes a list item with an optional top image above a title and two subtitles, parsed from
 * the top_image, title, subtitle1 and subtitle2 keys. Spacing, layout config and the image width
 * and height have no JSON annotation and are declared var, so code sets them around parsing.
 */
package com.application.zomato.zomatoWallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder as currency

/**
 * Every parameter except titleData and spacingConfiguration has a default, so a Kotlin caller must
 * pass only those two. TextDataHolder appears here under the import alias currency.
 */
data class EvlaVikImageTextViewData(
        @Expose
        @SerializedName("top_image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData?,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        override var spacingConfiguration: SpacingConfiguration?,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var imageWidth: Int? = null,
        var imageHeight: Int? = null
) : UniversalRvData,
        ImageDataProvider,
        AccordionPayloads,
        currency,
        SpacingConfigurationHolder,
        LayoutConfigProvider
