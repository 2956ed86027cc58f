/*
 * Pairs a title text with an icon, read by Gson from the title and icon keys; the title stays
 * mutable while the icon is fixed.
 */
package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZIconWithTextData(
    @SerializedName("title") @Expose
        var title: TextData? = null,
    @SerializedName("icon") @Expose
        val iconData: IconData? = null
): Serializable
