/*
 * Holds the list form of a type-25 image-text snippet. create builds it from the server's
 * V2ImageTextSnippetDataType25: it passes the action, colours, logo, tag and image through
 * unchanged, and turns the title and subtitle into ZTextData of types 24 and 13.
 * spacingConfiguration is the only field create leaves at its default, so it stays null until the
 * list assigns it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List item of the v2 image-text type-25 snippet, built from the server's
 * [V2ImageTextSnippetDataType25]: title and subtitle become styled text; a tap runs [clickAction].
 */
open class ZV2ImageTextSnippetDataType25(
    val clickAction: ActionItemData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val logo: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val tagData: TagData?,
    val imageData: ImageData?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {
        @JvmStatic
        fun create(data: V2ImageTextSnippetDataType25): ZV2ImageTextSnippetDataType25 = ZV2ImageTextSnippetDataType25(
            clickAction = data.actionItemData,
            bgColor = data.bgColor,
            borderColor = data.borderColor,
            logo = data.logo,
            titleData = ZTextData.create(24, data.titleData),
            subtitleData = ZTextData.create(13, data.subtitleData),
            tagData = data.tagData,
            imageData = data.imageData
        )
    }
}
