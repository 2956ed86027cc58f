/*
 * Describes an API call decoded from JSON: url, body (also read from post_body) and request type
 * (also read from type). Its clazz field names APICallMultiActionResponse as the class the reply
 * is parsed into.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class APICallMultiActionData(@SerializedName("url")
                            @Expose
                            val url: String? = null,
                             @SerializedName(value = "body", alternate = ["post_body"])
                             @Expose
                             val body: String? = null,
                             @SerializedName(value = "request_type", alternate = ["type"])
                             @Expose
                             val type: String? = null) : ActionData {
    /**
     * Response type of this API call.
     */
    var clazz: Class<APICallMultiActionResponse> = APICallMultiActionResponse::class.java
}
