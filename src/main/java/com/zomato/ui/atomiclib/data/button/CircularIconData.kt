/*
 * Describes a round icon button: an icon code, type, size, colour and click action, plus a stroke
 * width that has no JSON key. It extends BaseTrackingData and is Serializable.
 */
package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.decodeHexEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The raw "code" string stays private, so callers only ever see the decoded value.
 */
data class CircularIconData(
        @SerializedName("code")
        @Expose
        private val _code: String? = null,
        @SerializedName("type")
        @Expose
        var type: String? = null,
        @SerializedName("size")
        @Expose
        var size: String? = null,
        @SerializedName("color")
        @Expose
        var color: ColorData? = null,
        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null,
        var explicitStrokeWidth: Int? = null
): BaseTrackingData(), Serializable {
        // Decoded from the raw code on every access
        val code get() = _code.decodeHexEntity()
}
