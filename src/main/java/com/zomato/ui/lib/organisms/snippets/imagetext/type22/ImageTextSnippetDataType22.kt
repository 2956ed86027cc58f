/*
 * Describes one image-text snippet as a Gson-parsed data class. Each field is read from the JSON
 * key in its @SerializedName, and the class joins recycler lists through UniversalRvData and
 * AnimationMarker.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field except show_play is nullable with no default, so a missing JSON key leaves it null;
 * show_play defaults to 0 when the object is built from Kotlin code.
 */
data class ImageTextSnippetDataType22(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("show_play") val showPlayButton: Int? = 0,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("logo") val logoData: ImageData?,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("info") val infoData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker {

    /**
     * Always returns true, whatever data the instance holds, so impression tracking is off for
     * every instance.
     */
    override fun disableImpressionTracking(): Boolean = true

    /**
     * Also fixed at true for click tracking, even when click_action is set.
     */
    override fun disableClickTracking(): Boolean = true
}
