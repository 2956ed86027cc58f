/*
 * Gson-mapped model for an accordion snippet with a header (image, title, subtitle), a list of
 * child snippets and a bottom button, marked Java-serializable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The JSON key button fills bottomButton, and every field is optional with a default of null.
 */
data class AccordionSnippetType2Data(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null, // to hold child snippet data
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null
): Serializable
