/*
 * Holds optional color overrides for a switch snippet, read from JSON by Gson; each SerializedName
 * key maps to one field, and a missing key leaves that field null.
 */
package com.zomato.ui.lib.data.config

import com.zomato.ui.atomiclib.data.ColorData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Titles and backgrounds each have a default and a selected color, but nothing here chooses
 * between them.
 */
data class SwitchColorConfig(
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("default_title_color") @Expose val defaultTitleColor: ColorData? = null,
    @SerializedName("selected_title_color") @Expose val selectedTitleColor: ColorData? = null,
    @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null
) : Serializable
