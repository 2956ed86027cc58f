/*
 * Generic wrapper whose payload Gson reads from the JSON key "response"; `getValue` returns it.
 */
package app.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse2<T>(@SerializedName("response") @Expose private val value: T) {
    val getValue: T
        get() = value

}
