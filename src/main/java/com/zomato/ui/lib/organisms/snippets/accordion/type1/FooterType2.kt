package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Accordion footer: one line of text under a separator. */
data class FooterType2(
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null
) : Serializable
