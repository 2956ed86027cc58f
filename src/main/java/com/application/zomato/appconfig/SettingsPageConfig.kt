/*
 * Holds one optional Boolean that Gson reads from the "is_res_permissions_enabled" key, null when
 * absent.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SettingsPageConfig(
    @Expose
    @SerializedName("is_res_permissions_enabled")
    val shouldShowCxPermissionsSection: Boolean? = null
) : Serializable
