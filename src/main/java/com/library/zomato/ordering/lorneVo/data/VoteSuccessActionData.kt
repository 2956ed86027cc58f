/*
 * Describes what to display after a successful vote: an image and the toast data sent under
 * show_toast.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The JSON key show_toast maps to toastData, a ToastType2ActionData object rather than a boolean
 * flag.
 */
data class VoteSuccessActionData(
        @Expose
        @SerializedName("image")
        val image : ImageData? = null,

        @Expose
        @SerializedName("show_toast")
        val toastData : ToastType2ActionData? = null
) : Serializable
