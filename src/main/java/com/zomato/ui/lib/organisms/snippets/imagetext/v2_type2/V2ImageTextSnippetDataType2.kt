/*
 * Describes a richer image-text snippet whose two images, two tags, toggle button, vertical
 * subtitles, title, subtitle, rating and rating snippets Gson fills from their named JSON keys.
 * Three more properties have no JSON key annotation and stay mutable. The span config and
 * background color meet the provider interfaces, and the separator flag defaults to true. Grid
 * layout code asks each item for its span through getItemSpan, which passes the item to a shared
 * helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.auth.social.ListUtils as SpanLayoutUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: actionitemData reads click_action, ratingData
 * reads rating_snippets, and imageData2 reads image2. Renaming a key therefore means changing the
 * annotation, not the property. spanLayoutConfig, bgColor and shouldShowSeparator are var, so
 * reassigning any of them after parsing changes later equals and hashCode results.
 */
data class V2ImageTextSnippetDataType2 (
                                   @SerializedName("image") @Expose override val imageData: ImageData?,
                                   @SerializedName("image2") @Expose val imageData2: ImageData?,
                                   @SerializedName("click_action") @Expose val actionitemData: ActionItemData?,
                                   @SerializedName("tag1") @Expose val tag1: TagData?,
                                   @SerializedName("tag2") @Expose val tag2: TagData?,
                                   @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
                                   @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>?,
                                   @SerializedName("title") @Expose override val titleData: TextData?,
                                   @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
                                   @SerializedName("rating") @Expose val rating: RatingData?,
                                   @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>?,
                                   override var spanLayoutConfig: SpanLayoutConfig?,
                                   override var bgColor: ColorData?,
                                   var shouldShowSeparator: Boolean = true): BaseSnippetData(), UniversalRvData,
ImageTextHolder,
TitleSubtitleHolder, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider,VerticalSubtitlesData, ToggleRvData {

    // Passes this snippet and the position unchanged to ListUtils, which is imported under the
    // alias SpanLayoutUtils. The span value comes entirely from that helper, so span behaviour
    // cannot be changed in this class.
    override fun getItemSpan(position: Int): Int {
        return SpanLayoutUtils.getItemSpan(this, position)
    }
}
