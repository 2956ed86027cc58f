/*
 * Generic wrapper for a JSON items array; Gson needs the full parameterized type to build the T
 * elements.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TickerContainer<T>(@Expose @SerializedName("items") val itemList: List<T>? = null) : Serializable
