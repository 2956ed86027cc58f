/*
 * Holds the type-3 items parsed by Gson from "items", together with an optional tab configuration
 * read from "tab_config".
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig

/**
 * Both fields are nullable, and the list may also contain null entries.
 */
data class MellaVioType3Data(
    @SerializedName("items")
    @Expose
    override val items: List<MellaVioType3ItemData?>? = null,

    @SerializedName("tab_config")
    @Expose
    val tabConfig: TabConfig? = null
): BaseMellaVio
