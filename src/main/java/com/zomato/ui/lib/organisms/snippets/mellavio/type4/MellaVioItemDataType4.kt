/*
 * Models one type-4 item parsed by Gson, with a selection flag, title, subtitle, top image, click
 * action, identifier and tab data. It extends InteractiveBaseSnippetData and implements
 * TabSnippetItemContract and BaseMellaVioItem. Every field except topImage overrides a member of
 * those supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData
import common.ui.snippets.data.tab.contract.TabSnippetItemContract

/**
 * The JSON keys "title" and "subtitle" map to titleData and subtitleData. isSelected is a var
 * whose constructor default is null, not false as in the type-3 item, so an absent flag is left
 * unset rather than treated as unselected.
 */
data class MellaVioItemDataType4(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("identifier")
    @Expose
    override val id: String? = null,

    @SerializedName("tab_data")
    @Expose
    override val tabData: MellaVioItemTabData? = null
) : InteractiveBaseSnippetData(), TabSnippetItemContract, BaseMellaVioItem
