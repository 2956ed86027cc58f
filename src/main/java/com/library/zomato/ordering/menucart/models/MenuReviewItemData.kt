/*
 * Holds a review snippet read from the JSON keys title, subtitle1, click_action, bg_color and
 * images, and fits it into the recycler list through the interfaces it implements. The click
 * action and title satisfy the interactive and action-title contracts, and the span it takes in a
 * grid comes from ListUtils given this item and the grid's span count.
 */
package com.library.zomato.ordering.menucart.models

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.atomic.base.snippet.helpers.ActionTitleHolder
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

data class MenuReviewItemData(@Expose @SerializedName("title") override val titleData: TextData?,
                              @Expose @SerializedName("subtitle1") val subtitleData: TextData?,
                              @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
                              @Expose @SerializedName("bg_color") val bgColorData: ColorData?,
                              @Expose @SerializedName("images") val userProfileImages: List<ImageData>?,
                              override var spanLayoutConfig: SpanLayoutConfig?,
                              override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionTitleHolder, AnimationMarker, BackgroundColorHolder,
    SpanLayoutProvider {
    /**
     * Hands both this item and spanCount to ListUtils, so the span width is decided there.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }

}
