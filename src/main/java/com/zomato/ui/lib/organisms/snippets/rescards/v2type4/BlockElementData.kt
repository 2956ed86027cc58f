/*
 * Describes one styled block: title and subtitle text plus background and border colours. It
 * implements TitleSubtitleProvider, so titleData and subtitleData are read through that interface,
 * and subtitleData comes from the JSON key subtitle1.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import java.io.Serializable

data class BlockElementData(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?
) : Serializable, TitleSubtitleProvider
