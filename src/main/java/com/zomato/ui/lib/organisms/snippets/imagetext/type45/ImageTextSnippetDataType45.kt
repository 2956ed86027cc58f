/*
 * Holds the data for a card-style snippet with an image, a title, two subtitles and an icon, plus
 * a click action and card styling such as background, border, gradient, corners, margin and
 * elevation. Most fields are tied to JSON keys through Gson's Expose and SerializedName
 * annotations. The two fields without a JSON key, spanLayoutConfig and cornerRadius, are supplied
 * through the constructor. The class has no logic beyond picking which inherited item-span
 * implementation to use.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.cards.data.CardStyleData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ItemSpanProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor properties satisfy the members required by the base class and the implemented
 * interfaces, so the class body only settles the getItemSpan choice.
 */
class ImageTextSnippetDataType45(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") var titleData: TextData?,
    @Expose @SerializedName("subtitle1") var subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") var secondarySubtitleData: TextData?,
    @Expose @SerializedName("icon") var iconData: IconData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") override val borderColor: ColorData?,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData?,
    @Expose @SerializedName("show_margin") override var shouldShowMargin: Boolean?,
    @Expose @SerializedName("elevation") override var hasElevation: Boolean?,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData?,
    override var cornerRadius: Int?
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker, BackgroundColorHolder,
    SpanLayoutProvider, ItemSpanProvider, CardStyleData {
    /**
     * The super<SpanLayoutProvider> qualifier selects that interface's default body by name;
     * Kotlin requires such a qualifier when more than one supertype supplies an implementation of
     * the same member.
     */
    override fun getItemSpan(spanCount: Int): Int = super<SpanLayoutProvider>.getItemSpan(spanCount)
}
