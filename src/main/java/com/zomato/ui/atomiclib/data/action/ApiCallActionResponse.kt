/*
 * Base reply of an API call action, holding message and status strings read from JSON; open so
 * subclasses add fields.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiCallActionResponse : Serializable {

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}
