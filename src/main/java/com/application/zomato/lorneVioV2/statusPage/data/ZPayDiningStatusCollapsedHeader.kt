/*
 * Holds the text and background color of the collapsed form of the status page header, read from
 * JSON; a field stays null when its key is absent.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZPayDiningStatusCollapsedHeader(
    @[Expose SerializedName("title")]
    override val titleData: TextData? = null,

    @[Expose SerializedName("bg_color")]
    override var bgColor: ColorData? = null
) : TitleDataHolder, BackgroundColorHolder, Serializable
