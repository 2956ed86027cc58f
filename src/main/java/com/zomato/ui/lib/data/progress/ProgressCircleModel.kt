/*
 * Holds the circle's own data, read by Gson under the keys shown: a nullable fill value, title,
 * subtitle, icon, and active and inactive colors. It is Serializable so it can travel through Java
 * serialization.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressCircleModel(
    @Expose @SerializedName("value") val progressValue: Float?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("icon") val iconData: IconData?,
    @Expose @SerializedName("active_color") val activeColor: ColorData?,
    @Expose @SerializedName("inactive_color") val inactiveColor: ColorData?
) : Serializable, TitleSubtitleHolder
