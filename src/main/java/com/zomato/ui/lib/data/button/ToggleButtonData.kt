/*
 * Carries a toggle button's state and styling as read from JSON through Gson. Selection, enabled
 * state, type and id are vars, so the same instance can be updated in place. Thumb and background
 * colors come in selected and unselected pairs. Bookmark details are nested in an optional
 * BookmarkConfig.
 */
package com.zomato.ui.lib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class ToggleButtonData(
    @Expose
    @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose
    @SerializedName("is_enabled") var isEnabled: Boolean = true,
    @Expose
    @SerializedName("toggle_button_type") var toggleType: String? = null,
    @Expose
    @SerializedName("tracking_source") val source: String? = null,
    @Expose
    @SerializedName("id") var id: String? = null,
    @Expose
    @SerializedName("selected_thumb_color") val selectedThumbColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_thumb_color") val unselectedThumbColor: ColorData? = null,
    @Expose
    @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData? = null,
    @Expose
    @SerializedName("bookmark_config") val bookmarkConfig: BookmarkConfig? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    var animationData: AnimationData? = null
) : ButtonData(), Serializable {
    companion object {
        /**
         * Type strings; toggleType is a free String, and nothing here checks it against these
         * values.
         */
        const val TYPE_LIKE: String = "like"
        const val TYPE_BOOKMARK: String = "bookmark"
        const val TYPE_DISH_BOOKMARK: String = "dish_bookmark"
        const val TYPE_FOLLOW: String = "follow"
        const val TYPE_VOTE: String = "vote"
        const val TYPE_SHARE: String = "share"

        const val KEY_ID: String = "id"
        const val KEY_IS_SELECTED: String = "is_selected"
        const val KEY_IS_ENABLED: String = "is_enabled"
        const val KEY_SOURCE: String = "tracking_source"
        const val KEY_TOGGLE_TYPE: String = "toggle_button_type"
        const val KEY_BOOKMARK_CONFIG : String = "bookmark_config"
        const val KEY_SELECTED_THUMB_COLOR = "selected_thumb_color"
        const val KEY_UNSELECTED_THUMB_COLOR = "unselected_thumb_color"
        const val KEY_SELECTED_BG_COLOR = "selected_bg_color"
        const val KEY_UNSELECTED_BG_COLOR = "unselected_bg_color"
    }
}
