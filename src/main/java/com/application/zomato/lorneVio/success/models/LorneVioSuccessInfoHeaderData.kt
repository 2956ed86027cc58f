/*
 * Header strip shown at the top of the user and restaurant sections, holding a title and a
 * background color read from bg_color.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LorneVioSuccessInfoHeaderData(
    @Expose @SerializedName("title") public val title: TextData? = null,
    @Expose @SerializedName("bg_color") public val infoHeaderBgColor: ColorData? = null) : Serializable
