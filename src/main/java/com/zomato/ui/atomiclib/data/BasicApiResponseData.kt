/*
 * Immutable Gson model holding three optional strings: an id, a post body and a url. As a data
 * class it compares by these values, and absent keys stay null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BasicApiResponseData(@SerializedName("id")
                                @Expose
                                val id: String? = null,

                                @SerializedName("post_body")
                                @Expose
                                val postBody: String? = null,

                                @SerializedName("url")
                                @Expose
                                val url: String? = null): Serializable
