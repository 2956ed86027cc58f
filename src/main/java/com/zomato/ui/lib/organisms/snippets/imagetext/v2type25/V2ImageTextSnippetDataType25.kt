/*
 * Gson-mapped model for the type-25 image-text snippet. It holds a click action, background and
 * border colours, a logo, a title and subtitle, a plain tag, a multiline tag and a main image.
 * Within this file it implements only TitleSubtitleHolder and Serializable, and it has no
 * display-form converter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.molecules.TextImageTagData
import java.io.Serializable

/**
 * The JSON key "multiline_tag" fills imageTag, not tagData. Because of Serializable, each non-null
 * nested value must also be serializable at runtime, or writing it throws
 * NotSerializableException.
 */
data class V2ImageTextSnippetDataType25(
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("logo") @Expose val logo: ImageData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("multiline_tag") @Expose val imageTag: TextImageTagData?,
    @SerializedName("image") @Expose val imageData: ImageData?
) : BaseSnippetData(), TitleSubtitleHolder, Serializable
