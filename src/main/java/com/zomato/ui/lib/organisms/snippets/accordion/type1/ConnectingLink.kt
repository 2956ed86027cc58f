package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The line from one timeline step to the next: "dash…" types are dashed, others solid. */
data class ConnectingLink(
    @Expose @SerializedName("type") val type: String = "solid",
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("width") val width: Int? = null
) : Serializable
