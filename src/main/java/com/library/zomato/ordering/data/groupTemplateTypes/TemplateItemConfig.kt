/*
 * Describes a single template item: an id, separate images for the selected and unselected states,
 * and up to four subtitle texts. All fields are nullable, so any key missing from the JSON simply
 * leaves that field null.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemplateItemConfig(
    @SerializedName("id")
    @Expose
    val templateItemId: String?,
    @SerializedName("selected_image")
    @Expose
    val selectedImage: ImageData?,
    @SerializedName("unselected_image")
    @Expose
    val unselectedImage: ImageData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData?,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData?,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData?
) : Serializable
