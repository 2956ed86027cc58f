/*
 * Holds the Gson-mapped content of a crystal snippet: side and background images, a title, two
 * subtitles, an optional rating block, three buttons with a separator flag, and a click action. As
 * a BaseSnippetData and UniversalRvData, it serves as one recycler-view item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener

/**
 * Keep stops shrinking from stripping or renaming these fields, which Gson maps by reflection. The
 * subtitle property reads the JSON key "subtitle1". ratingSnippet alone is var, so it can be
 * replaced after parsing. showButtonSeparator is a nullable Boolean, so a missing key gives null
 * rather than false.
 */
@Keep
data class CrystalSnippetDataType2(
    @Expose @SerializedName("left_image")
    val leftImage: ImageData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle: TextData?,
    @Expose @SerializedName("subtitle2")
    val subtitle2: TextData?=null,
    @Expose @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("left_button")
    val leftButton: ButtonData?,
    @Expose @SerializedName("middle_button")
    val middleButton: ButtonData?,
    @Expose @SerializedName("show_button_separator")
    val showButtonSeparator: Boolean?,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData?,
    @Expose @SerializedName("right_image")
    val rightImage: ImageData?,
    @Expose @SerializedName("bg_image")
    val bgImage: ImageData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
):BaseSnippetData(),UniversalRvData,AnimationMarker,FooterClickListener
