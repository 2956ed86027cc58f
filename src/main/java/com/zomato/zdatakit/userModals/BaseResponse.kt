package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status fields shared by the festival's answers: "status" ("success" or "failed") and its
 * "message". [isSuccess] is null while the answer carries no status.
 */
open class BaseResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    val isSuccess: Boolean?
        get() = status?.let { it.equals("success", ignoreCase = true) }
}
