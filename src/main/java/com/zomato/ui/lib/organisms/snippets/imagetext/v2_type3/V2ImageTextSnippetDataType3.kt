/*
 * Describes one image-and-text snippet parsed from JSON by Gson. The annotated constructor
 * properties take their values from the named keys, while the three layout fields have no key and
 * are set in code. The class adds no behaviour of its own. It only exposes these values through
 * the interfaces it implements, so code written against any of those interfaces can read the same
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.lib.atomic.data.interfaces.SnippetDataProvider
import app.ui.lib.atomic.data.interfaces.SpacingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetDataType3(
        @SerializedName("image") @Expose override val imageData: ImageData?,
        @SerializedName("click_action") @Expose val actionitemData: ActionItemData?,
        @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
        @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>?,
        @SerializedName("title") @Expose override val titleData: TextData?,
        @SerializedName("rating") @Expose val rating: RatingData?,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
        @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>?,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?,
        override val spacingConfiguration: SpacingConfiguration?) :
        BaseSnippetData(),
        UniversalRvData,
        SpacingProvider,
        SnippetDataProvider,
        AnimationMarker,
        BackgroundColorHolder,
        SpanLayoutProvider,
        ToggleRvData,
        VerticalSubtitlesData,
        SpacingConfigurationHolder
