/*
 * Gson model of the savings card's top part. bgColor converts the raw bg_color into ZColorData on
 * each read and is null when the server sent no colour.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import java.io.Serializable

/** The savings card's upper part: its texts, an optional line under it and its own fill colour. */
data class ZSavingSnippetTopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("show_bottom_separator") @Expose val showBottomSeparator: Boolean = false,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
) : Serializable {
    /**
     * A new ZColorData is created on every access; nothing is stored.
     */
    val bgColor: ZColorData?
        get() = bgColorData?.let { ZColorData.create(it) }
}
