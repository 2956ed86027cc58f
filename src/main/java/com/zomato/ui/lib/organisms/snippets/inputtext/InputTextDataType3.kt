/*
 * Describes an input text snippet as parsed by Gson, adding optional prefix, suffix and second
 * subtitle text and a click action to what InputTextData holds.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder

/**
 * Each field defaults to null, so a missing JSON key leaves that part unset; clickAction also
 * fulfils ClickActionHolder.
 */
data class InputTextDataType3(
    @Expose
    @SerializedName("prefix") val prefixTextData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose @SerializedName("suffix") val suffixTextData: TextData? = null) :
    InputTextData(), ClickActionHolder
