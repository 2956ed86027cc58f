/*
 * Generic Gson envelope that exposes its payload under the "response" key.
 */
package app.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseWrapper<T> {
    @SerializedName("response")
    @Expose
    val response: T? = null
}
