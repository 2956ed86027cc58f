/*
 * Gson model for the snippet's "bottom_container": an optional title, background color and icon,
 * each defaulting to null so any of them may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import java.io.Serializable

/**
 * Only titleData is reachable through TitleProvider, so callers read bgColor and copyIcon from
 * this type directly.
 */
data class ScratchCardCopyContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon") @Expose val copyIcon: IconData? = null
) : Serializable, TitleProvider
