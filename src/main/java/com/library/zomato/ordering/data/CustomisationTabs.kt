/*
 * Describes one customisation tab for Gson: its id, its title, the group ids it lists, and an
 * optional bottom button.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CustomisationTabs(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("group_ids")
    val groupIds: List<String>? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    var isVisited: Boolean = false
): Serializable
