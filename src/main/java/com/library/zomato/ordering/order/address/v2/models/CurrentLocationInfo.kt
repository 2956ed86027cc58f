/*
 * Gson-mapped holder for one optional title; it stays null when the title key is missing from the
 * JSON.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CurrentLocationInfo(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
