/*
 * Holds the content of one page in a type 5 view-pager snippet, read from JSON through Gson: an
 * image, a title, four subtitle lines, and a second border and background colour, all nullable.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * The key subtitle1 fills subtitleData, not subtitle1Data. No parameter has a default, so a direct
 * caller must pass all eight.
 */
data class ViewPagerSnippetType5ItemData(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData?,
    @SerializedName("border_color2") @Expose val borderColor2: ColorData?,
    @SerializedName("bg_color2") @Expose val bgColor2: ColorData?,
) : BaseViewPagerItemData()
