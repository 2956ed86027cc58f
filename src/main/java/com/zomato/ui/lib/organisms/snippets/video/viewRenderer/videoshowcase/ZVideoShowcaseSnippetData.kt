package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A video showcase snippet: its bottom button carries the action the showcase button fires.
 */
class ZVideoShowcaseSnippetData(
    @SerializedName("bottom_button") @Expose val bottomButton: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
