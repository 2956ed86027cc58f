/*
 * Holds the data for an icon-text snippet: a left icon, a title and a subtitle, read from
 * "left_icon", "title" and "subtitle1". It implements UniversalRvData so it can be used wherever
 * that type is expected.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZIconTextSnippetType1Data(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?

):UniversalRvData
