/*
 * Gson model for a row with a title, subtitle, left image and toggle. Each field defaults to null,
 * so any missing key leaves only that part empty. The nested TogglePayload marks updates that
 * touch only the switch.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

data class ActionSnippetType4Data (
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("left_image") val leftImageData : ImageData? = null,
        @Expose @SerializedName("toggle") val toggleData: ToggleButtonData? = null
): BaseSnippetData(), UniversalRvData, TitleSubtitleHolder {
    /**
     * An empty companion object gives companion extension functions a receiver to attach to.
     */
    companion object {}

    /** The payload of a change of the toggle alone (the row rebinds just its switch). */
    object TogglePayload
}
