/*
 * Models a section shown beneath a cart item, parsed by Gson from JSON keys whose names differ
 * from the Kotlin ones, such as subtitle1 to subtitleData. Several properties override
 * TitleSubtitleImageData members, so shared UI code can read them through that interface. The var
 * fields can still be changed after parsing.
 */
package com.library.zomato.ordering.data.kyc

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import uikit.common.base.core.data.interfaces.TitleSubtitleImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartItemBottomSectionData(
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val secondarySubtitleData: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    override val actionItemData: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,

    @SerializedName("auto_refresh_timeout")
    @Expose
    var auto_refresh_timeout: Long? = null,

    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData? = null,

    @SerializedName("right_text")
    @Expose
    var rightText: TextData? = null

) : BaseTrackingData(), UniversalRvData, Serializable, AccordionPayloads, TitleSubtitleImageData {
    /**
     * Stores the wall-clock time in milliseconds at construction. Because it is declared in the
     * class body, it is left out of the data class equals, hashCode, toString and copy.
     */
    var autoRefreshTimeoutStartTime = System.currentTimeMillis()
}
