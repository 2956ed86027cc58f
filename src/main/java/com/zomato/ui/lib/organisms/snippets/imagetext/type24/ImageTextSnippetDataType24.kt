/*
 * Holds the data for one image-text list snippet: image, title, click action, three subtitles, a
 * row of horizontal subtitles, a flag for showing the cross and an id. Gson fills each annotated
 * property from the JSON key named in its annotation. The interfaces it implements let shared list
 * code treat it as a row item. Its grid span comes from handing itself to a shared helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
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

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * shouldShowDismiss, spanLayoutConfig and bgColor, so changing one changes equality. The last two
 * have no Gson annotations and are skipped when Gson leaves out unexposed fields.
 */
data class ImageTextSnippetDataType24(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitleData2: TextData?,
    @SerializedName("subtitle3") @Expose val subtitleData3: TextData?,
    @SerializedName("should_show_cross") @Expose var shouldShowDismiss: Boolean?,
    @SerializedName("horizontal_subtitles") @Expose val bottomSubtitles: List<TextData>?,
    @SerializedName("id") @Expose val id: String?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),
        UniversalRvData,
        ImageTextDataHolder,
        AnimationMarker,
        SpanLayoutProvider,
        BackgroundColorHolder {
    /**
     * The span is whatever ListUtils.getSpanForItem returns for this item and the given spanCount;
     * nothing here changes it.
     */
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getSpanForItem(this, spanCount)
}
