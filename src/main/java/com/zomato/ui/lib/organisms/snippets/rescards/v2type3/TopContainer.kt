/*
 * Holds the JSON-mapped header of a card: title text, a nullable transparency float, and a
 * background colour that can be reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?,
    @SerializedName("transparency") @Expose val transparency: Float?
) : Serializable
