/*
 * Models one type-20 image-text snippet as Gson reads it: an image, title, subtitle, bottom
 * container, overlay container and click action, plus an id. It takes part in recycler lists as
 * UniversalRvData, and as a SpanLayoutProvider it answers span queries by handing itself and the
 * position to ListUtils. The nested container types are Serializable too, which Java serialization
 * of this class needs for those fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.ImageTitleProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import java.io.Serializable

/**
 * Only overlayContainer and spanLayoutConfig are var. spanLayoutConfig has no Gson annotations, so
 * unlike the other fields it is not bound to a JSON key.
 */
data class V2ImageTextSnippetDataType20(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("id") @Expose val id: Int?,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData?,
    @SerializedName("bottom_container") @Expose val copyContainer: ScratchCardCopyContainer?,
    @SerializedName("overlay_container") @Expose var overlayContainer: OverlayContainerData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseSnippetData(), Serializable, UniversalRvData, SpanLayoutProvider, AnimationMarker, ImageTitleProvider, AccordionPayloads {

    /**
     * The span comes from ListUtils.getItemSpan, given this snippet and the position. No span
     * logic lives in this class.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }

}
