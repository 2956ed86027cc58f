package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dining-pay success row of three lines: a title, with a first subtitle below it and a second
 * one at its end. [layoutConfigData] (dimension resources) places the lines; none gives the
 * default margins.
 */
class ZomatoPayTextSnippetType3Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
