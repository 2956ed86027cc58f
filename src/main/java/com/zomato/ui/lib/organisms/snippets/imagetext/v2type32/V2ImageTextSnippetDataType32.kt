/*
 * Holds the server data for one image-and-text list snippet, read from JSON by Gson through the
 * @SerializedName keys, with two tags, two images, an icon, a title, two subtitles, a button,
 * colours and a click action. The many interfaces it implements let shared list code treat it as
 * identifiable, clickable, span-sized and colour-holding data. Only getItemSpan has logic, and it
 * hands span sizing to the shared ViewUtils helper. bgColor, borderColor, spanLayoutConfig and
 * isShowingActionProgressBar are var, so they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.AddressViewActions
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.holders.ClickableHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils as ViewUtils

/**
 * Every constructor parameter has a default, so a JSON key that is absent keeps its default, while
 * an explicit JSON null can still make showLoaderOnButtonClick null. As a data class, its equality
 * covers every parameter, including isShowingActionProgressBar, so two copies that differ only in
 * loader state are unequal.
 */
data class V2ImageTextSnippetDataType32(
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("tag2") val tag2Data: TagData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image2") val imageData2: ImageData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("show_loader_on_button_click") val showLoaderOnButtonClick: Boolean? = true,
    @Expose @SerializedName("id") override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var isShowingActionProgressBar: Boolean = false
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    IdentifiableRvData,
    SpanLayoutProvider,
    BackgroundColorHolder,
    ImageTextHolder,
    AnimationMarker,
    AddressViewActions,
    ClickableHolder {

    /**
     * Span sizing goes through the shared ViewUtils helper, passing this snippet, so it follows
     * the same rule as other SpanLayoutProvider items.
     */
    override fun getItemSpan(totalSpanCount: Int): Int = ViewUtils.getItemSpan(this, totalSpanCount)
}
