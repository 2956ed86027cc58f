/*
 * Describes one schedule section: a title, its list of entries and an inactive flag, all parsed
 * from JSON by Gson.
 */
package com.application.zomato.zomaland.v2.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No defaults are declared, so a key missing from the JSON leaves its field null.
 */
data class ZLScheduleSection(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("data")
    val data: List<ZLScheduleSectionData>?,
    @Expose
    @SerializedName("inactive")
    val inactive: Boolean?
) : Serializable
