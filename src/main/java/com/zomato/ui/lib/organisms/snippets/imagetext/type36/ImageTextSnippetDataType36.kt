/*
 * Builds one snippet from two existing snippet data types: a type-14 top container and a type-38
 * bottom container. A single click action covers the whole snippet. Every property is optional and
 * defaults to null or false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import app.ui.rv.AnimationMarker

data class ImageTextSnippetDataType36(
    @Expose @SerializedName("top_container") val topContainer: ImageTextSnippetDataType14? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ImageTextSnippetDataType38? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    var subTitle4Visibility: Int? = null,
    var shouldShowRatingView: Boolean = false,
    var longestTitleText: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker
