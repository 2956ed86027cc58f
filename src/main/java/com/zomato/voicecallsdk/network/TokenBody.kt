/*
 * Gson-mapped data holding nullable app_type and entity_type values; it is Serializable so it can
 * travel in an Intent or Bundle.
 */
package com.zomato.voicecallsdk.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class TokenBody(
    @Expose @SerializedName("app_type")
    val appType: String?,

    @Expose @SerializedName("entity_type")
    val entityType: String?
) : Serializable
