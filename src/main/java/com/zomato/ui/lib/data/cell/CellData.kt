/*
 * Holds the JSON fields of a selectable cell, which Gson fills through the SerializedName keys.
 * The title and subtitle satisfy TitleSubtitleProvider. The selection and disabled flags stay
 * mutable so they can change after parsing.
 */
package com.zomato.ui.lib.data.cell

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class CellData : BaseSnippetData(), AnimationMarker, UniversalRvData, TitleSubtitleProvider {
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("click_action")
    @Expose
    val actionItem: ActionItemData? = null

    /**
     * Gson accepts either "id" or "identifier" for this field. If both keys appear, the one parsed
     * last wins.
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null

    @SerializedName("default_selected")
    @Expose
    var defaultSelected: Boolean? = null

    @SerializedName("disabled")
    @Expose
    var isDisabled: Boolean? = null
}
