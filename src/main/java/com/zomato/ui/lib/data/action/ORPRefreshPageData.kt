/*
 * Holds one optional post body string, read from the post_body_params key and null when that key
 * is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ORPRefreshPageData(
        @SerializedName("post_body_params")
        @Expose
        val postBodyParams: String? = null) : Serializable
