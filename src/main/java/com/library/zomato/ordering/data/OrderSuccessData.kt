/*
 * Gson-parsed, Serializable holder of an animation, a TextData title and blocker_data.
 * blocker_data stays a raw String rather than a parsed object. Each field is null when its key is
 * absent.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderSuccessData(
        @SerializedName("animation") @Expose val animation: AnimationData? = null,
        @SerializedName("title") @Expose val title : TextData? = null,
        @SerializedName("blocker_data") @Expose val blockerData : String? = null
) : Serializable
