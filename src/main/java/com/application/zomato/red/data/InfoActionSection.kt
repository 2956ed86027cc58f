/*
 * Immutable plan-page section with a heading, subheading, bottom text and one ActionButton, all
 * nullable and read by Gson; equality and copy come from being a data class.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoActionSection @JvmOverloads constructor(
        @Expose @SerializedName("heading") val heading: String?,
        @Expose @SerializedName("subheading") val subheading: String?,
        @Expose @SerializedName("bottom_text") val bottomText: String?,
        @Expose @SerializedName("action_button") val actionButton: ActionButton?
) : Sections()
