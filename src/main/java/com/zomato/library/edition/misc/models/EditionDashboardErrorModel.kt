/*
 * Holds what the dashboard shows on error: an image, a title, a button and an icon.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter defaults to null, so the model can be built empty and any part may be absent.
 */
data class EditionDashboardErrorModel(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable
