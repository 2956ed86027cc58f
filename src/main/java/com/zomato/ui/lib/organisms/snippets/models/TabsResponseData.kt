/*
 * Wraps the JSON items array of tabs; tabs stays null when the key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsResponseData(@Expose @SerializedName("items") val tabs: List<TabResponseData>? = null) : Serializable
