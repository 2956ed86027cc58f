/*
 * Carries a timer snippet parsed by Gson: title, subtitle, background colour and a duration. Card
 * styling is set in code, and the implemented interfaces let generic list code treat it as an
 * accordion, background, animation and card holder.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import app.ui.rv.data.CardUIHolder
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData

data class TimerSnippetDataType1(

    @Expose @SerializedName("title")
    val titleData: TextData?,

    @Expose @SerializedName("subtitle")
    val subtitleData: TextData?,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData?,

    @Expose @SerializedName("duration")
    val timeInMillis: Long? = 0,

    override var cardUIData: CardUIData? = null

) : BaseSnippetData(), UniversalRvData, AccordionPayloads, BackgroundColorHolder, AnimationMarker, CardUIHolder
