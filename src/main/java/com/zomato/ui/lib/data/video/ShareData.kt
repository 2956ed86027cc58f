/*
 * Serializable Gson model holding share text, a link and a should_show flag; sharableText joins
 * text and link into one string.
 */
package com.zomato.ui.lib.data.video

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareData : Serializable {
    @SerializedName("text")
    @Expose
    val text: String? = null

    @SerializedName("link")
    @Expose
    val link: String? = null

    @SerializedName("should_show")
    @Expose
    val shouldShow: Int? = null

    /**
     * Returns text and link joined by one space only when both are non-empty. For example, "Watch"
     * and "x" give "Watch x"; otherwise the result is null.
     */
    val sharableText: String?
        get() = if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(text)) {
            "$text $link"
        } else {
            null
        }
}
