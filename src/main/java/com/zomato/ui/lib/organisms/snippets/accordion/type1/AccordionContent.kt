package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The expandable part of an accordion: its timeline steps. */
data class AccordionContent(
    @Expose @SerializedName("timeline") val timeline: List<Timeline>? = null
) : Serializable
