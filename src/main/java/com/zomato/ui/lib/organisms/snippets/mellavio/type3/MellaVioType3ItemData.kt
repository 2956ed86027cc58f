/*
 * Describes one selectable type-3 item deserialized by Gson, made of an identifier, a title, a
 * selection flag, a click action and tab data. It extends InteractiveBaseSnippetData and
 * implements BaseMellaVioItem and UniversalRvData, and every field except title overrides a member
 * of those supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData

/**
 * isSelected is the only var, so selection can be changed after parsing. It defaults to false when
 * the constructor is called without it, while id, clickAction and tabData stay read-only.
 */
data class MellaVioType3ItemData(
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = false,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("tab_data")
    @Expose
    override val tabData: MellaVioItemTabData? = null
) : InteractiveBaseSnippetData(), BaseMellaVioItem, UniversalRvData
