/*
 * Holds the type 5 tab items parsed from the "items" JSON key as a snippet that also meets the
 * HomeMellaVio contract.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.HomeMellaVio

data class MellaVioType5Data(
    @Expose
    @SerializedName("items")
    override val items: List<MellaVioItemDataType5>? = null
) : BaseSnippetData(), HomeMellaVio
