/*
 * Holds one snippet's content as read from JSON: an image, a title, three subtitles, left and
 * right icons, a click action and a toggle button. Gson fills each field from its serialized key.
 * Every field is nullable, so a key missing from the payload leaves that field null. The class is
 * also a recycler item and carries tracking through BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import common.ui.kit.atomic.data.interfaces.ClickTrackingHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.rv.AnimationMarker

/**
 * The image, title and first two subtitles override ImageTextHolder members, so code that works
 * with that interface can read them without knowing this type.
 */
data class V2ImageTextSnippetDataType39(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("left_icon") val leftIconData: IconData?,
    @Expose @SerializedName("right_icon") val rightIconData: IconData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("toggle_button") val toggleButtonData: ToggleButtonData?
) : BaseTrackingData(), UniversalRvData, AnimationMarker, TrackingProvider, ImageTextHolder, ClickTrackingHolder {
    /**
     * Returning false leaves click tracking on for this item.
     */
    override fun disableClickTracking() = false

    /**
     * Returning false leaves impression tracking on as well.
     */
    override fun disableImpressionTracking() = false
}
