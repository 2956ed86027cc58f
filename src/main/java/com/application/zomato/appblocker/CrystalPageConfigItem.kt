/*
 * Holds a Serializable Gson-mapped flag from "is_v2_flow", which stays null when the field is
 * absent.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalPageConfigItem(@Expose @SerializedName("is_v2_flow") val isCrystalV2: Boolean? = null) : Serializable
