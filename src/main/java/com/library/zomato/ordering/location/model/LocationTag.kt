/*
 * Configures a tag picker on the location form, with a title, an error text, whether choosing may
 * be skipped, and Tag options read from the JSON tags key.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

data class LocationTag(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null,
    @Expose @SerializedName("tags") val options: ArrayList<Tag>? = null
    ): Serializable
