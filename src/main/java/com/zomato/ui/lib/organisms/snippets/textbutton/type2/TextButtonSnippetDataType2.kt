/*
 * Holds the JSON data for a snippet with a title, a subtitle, a button with its own subtitle text,
 * an icon, item counts and colors, each mapped by its Gson key. Through its supertypes it is
 * tracking data, a universal list item, an accordion payload and a background-color holder.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The button_subtitle key fills priceData. bgColor, unlike the other fields, has no Expose or
 * SerializedName annotation; it is the property that BackgroundColorHolder overrides, and it is
 * kept apart from snippetBgColor, which reads bg_color.
 */
data class TextButtonSnippetDataType2(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("button_subtitle") @Expose val priceData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("extra_data") @Expose val extraData: ExtraData? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null
) : BaseTrackingData(), UniversalRvData, AccordionPayloads, BackgroundColorHolder
