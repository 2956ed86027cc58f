/*
 * Share payload whose setters are private, so its fields are filled only by Gson's reflection.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareData : Serializable {

    @SerializedName("link")
    @Expose
    var link: String? = null
        private set

    @SerializedName("should_show")
    @Expose
    var shouldShow: Int? = null
        private set

    @SerializedName("text")
    @Expose
    var text: String? = null
        private set

    /**
     * Returns "text link" only when both parts are non-empty; text "Hi" with a null link gives
     * null.
     */
    val sharableText: String?
        get() = if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(text)) text + " " + link else null

}
