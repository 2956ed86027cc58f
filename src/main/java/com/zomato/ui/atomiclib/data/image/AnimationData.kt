/*
 * Describes an animation asset read from snake_case JSON keys, plus a mutable currentState that
 * starts at DEFAULT beside the companion's three state values.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Height and width are strings and may be absent; animate defaults to true and heightRatio to 1f,
 * while repeat and repeatCount stay null unless supplied.
 */
data class AnimationData(

        @Expose
        @SerializedName("url")
        var url: String? = null,

        @Expose
        @SerializedName("height")
        var height: String? = null,

        @Expose
        @SerializedName("width")
        val width: String? = null,

        @Expose
        @SerializedName("image_name")
        val imageName: String? = null,

        @Expose
        @SerializedName("animate")
        val animate: Boolean? = true,

        @Expose
        @SerializedName("repeat")
        val repeat: Boolean? = null,

        @Expose
        @SerializedName("repeat_count")
        val repeatCount: Int? = null,

        @Expose
        @SerializedName("height_ratio")
        val heightRatio: Float = 1f

) : Serializable {

    companion object {
        const val DEFAULT = 0
        const val LOADED = 1
        const val PLAYED = 2
    }

    var currentState: Int = DEFAULT
}
