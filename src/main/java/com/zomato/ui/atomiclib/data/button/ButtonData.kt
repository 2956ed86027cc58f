/*
 * Holds a button's server-driven text, colours, icons, font, underline, alignment and click
 * actions, which Gson fills from snake_case keys. It extends InteractiveBaseSnippetData, overrides
 * its clickAction with the "click_action" value, and implements TrackingProvider.
 * modifiedCharsequence and layoutConfig carry no JSON annotations, so they are not read under a
 * JSON key.
 */
package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import app.core.ui.atoms.tracking.TrackingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ButtonData(): InteractiveBaseSnippetData(), Serializable, TrackingProvider {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("subtext")
    @Expose
    var subtext: String? = null

    @SerializedName("color")
    @Expose
    var color: ColorData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null

    /**
     * Read-only in Kotlin, so only deserialization can fill this list.
     */
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @SerializedName("font")
    @Expose
    var font: TextSizeData? = null

    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null

    @SerializedName("prefix_image")
    @Expose
    var prefixImage: ImageData? = null

    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null

    /**
     * An integer flag rather than a Boolean, read as given from "is_markdown".
     */
    @SerializedName("is_markdown")
    @Expose
    val isMarkdown: Int? = null

    /**
     * Defaults to 0 when the key is absent; BUTTON_ACTION_DISABLED gives 1 as the disabled value.
     */
    @SerializedName("is_action_disabled")
    @Expose
    var isActionDisabled: Int = 0
    var modifiedCharsequence: CharSequence? = null

    @SerializedName("alignment")
    @Expose
    var buttonAlignment: ButtonAlignment = ButtonAlignment.CENTER

    @SerializedName("underline")
    @Expose
    var underlineData: UnderlineButtonData? = null

    var layoutConfig: LayoutConfigData? = null

    companion object {
        const val BUTTON_ACTION_DISABLED = 1
    }
}
