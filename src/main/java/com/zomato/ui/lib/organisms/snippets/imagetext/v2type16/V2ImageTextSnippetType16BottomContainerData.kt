/*
 * Describes the snippet's bottom strip, with an optional background color, title and icon.
 * ZV2ImageTextSnippetType16BottomContainerData.fromNetworkModel converts it into the UI form and
 * is also given null when the strip is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V2ImageTextSnippetType16BottomContainerData(
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("title")
    val titleData: TextData? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null
) : Serializable
