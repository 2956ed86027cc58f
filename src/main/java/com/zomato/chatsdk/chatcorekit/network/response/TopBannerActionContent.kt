/*
 * Describes the content of a top banner as parsed from JSON: a status string, a numeric id, and a
 * title, image, icon and background color built from the UI library's data types. Every field is
 * nullable, so any of them can be missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TopBannerActionContent(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("id")
        val id: Int?,
        @Expose
        @SerializedName("title")
        val title: TextData?,
        @Expose
        @SerializedName("image")
        val image: ImageData?,
        @Expose
        @SerializedName("icon")
        val icon: IconData?,
        @Expose
        @SerializedName("backgroundColor")
        val backgroundColor: ColorData?) : Serializable {
    companion object {
        /**
         * The one status value named here: a banner whose status equals it is meant to be hidden,
         * while null or other strings are not covered.
         */
        const val STATUS_HIDDEN = "hidden"
    }
}
