/*
 * Describes a clickable, styled icon read from JSON. It carries tracking data from
 * BaseTrackingData and an accessibility text that overrides an inherited contentDescription.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.decodeHexEntity
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    @SerializedName("code") @Expose var _code: String? = null,
    @SerializedName("size") @Expose var size: Int? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("accessibility_text") @Expose override val contentDescription: String? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("font_size") @Expose var fontSize: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
) : BaseTrackingData(), Serializable, AccordionPayloads {

    /**
     * Decodes the raw _code through decodeHexEntity on every read. The stored JSON value stays
     * undecoded, and each access decodes it again.
     */
    val code: String?
        get() = _code.decodeHexEntity()

}
