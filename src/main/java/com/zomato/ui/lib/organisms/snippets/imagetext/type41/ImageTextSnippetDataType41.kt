/*
 * Holds a second image-and-text snippet's content: image, click action, title and subtitle, each
 * read from its JSON key through Gson annotations. Its fields override ImageTextDataHolder and the
 * other implemented interfaces, so shared list code can read this snippet through those
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import app.ui.data.TitleMinLinesHolder

/**
 * Only the first four parameters have JSON keys. spanLayoutConfig, bgColor and titleMinLines are
 * not mapped, and titleMinLines, exposed through TitleMinLinesHolder, defaults to Int.MIN_VALUE
 * when a caller leaves it out.
 */
data class ImageTextSnippetDataType41(
    @field:Expose
    @field:SerializedName("image")
    override val imageData: ImageData?,

    @field:Expose
    @field:SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @field:Expose
    @field:SerializedName("title")
    override val titleData: TextData?,

    @field:Expose
    @field:SerializedName("subtitle1")
    override val subtitleData: TextData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    override var bgColor: ColorData?,

    var titleMinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), UniversalRvData, ImageTextDataHolder, TitleMinLinesHolder, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider
