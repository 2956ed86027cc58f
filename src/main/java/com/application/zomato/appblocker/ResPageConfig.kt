/*
 * Holds a Serializable Gson-mapped flag from "is_orp_enabled", which stays null when the field is
 * absent.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResPageConfig(@Expose @SerializedName("is_orp_enabled") val isOrpEnabled: Boolean? = null) : Serializable
