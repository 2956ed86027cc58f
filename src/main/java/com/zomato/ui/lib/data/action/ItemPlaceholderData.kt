/*
 * Carries a singular and a plural text variant read from JSON by Gson; both are nullable, so
 * either key may be absent.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemPlaceholderData(
        @SerializedName("singular_text")
        @Expose
        val singularText: TextData?,
        @SerializedName("plural_text")
        @Expose
        val pluralText: TextData?): Serializable
