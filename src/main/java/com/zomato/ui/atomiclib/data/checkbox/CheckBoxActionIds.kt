/*
 * Holds two optional strings, read from the "checked" and "unchecked" keys.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckBoxActionIds(
    @SerializedName("checked")
    @Expose
    val checked: String? = null ,
    @SerializedName("unchecked")
    @Expose
    val unchecked: String? = null
): Serializable
