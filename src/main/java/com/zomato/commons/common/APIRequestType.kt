/*
 * Lists the request kinds, and each one carries a lowercase string that is also its Gson
 * serialized name.
 */
package com.zomato.commons.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class APIRequestType(val type: String) {
    @Expose
    @SerializedName("get")
    GET("get"),

    @Expose
    @SerializedName("post")
    POST("post"),

    @Expose
    @SerializedName("grpc")
    GRPC("grpc")
}
