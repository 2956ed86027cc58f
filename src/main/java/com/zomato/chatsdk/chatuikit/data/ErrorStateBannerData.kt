/*
 * Settings for an error banner identified by key. Every other field is mutable and optional. The
 * background defaults to ColorData("red", "600") unless it is replaced or set to null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.io.Serializable

data class ErrorStateBannerData(
    val key: Int,
    var bannerText: TextData? = null,
    var leftIconData: ZIconData? = null,
    var rightButtonData: ButtonData? = null,
    var backgroundColor: ColorData? = ColorData(
        "red",
        "600"
    )
) : Serializable
