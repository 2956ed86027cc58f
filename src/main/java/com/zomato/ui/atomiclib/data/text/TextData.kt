package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A server-driven text: the string and how to show it (color, font, icons, alignment, lines,
 * markdown).
 */
open class TextData @JvmOverloads constructor(
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("font") @Expose var font: TextSizeData? = null,
    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon") @Expose var suffixIcon: IconData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("alignment") @Expose var alignment: String? = null,
    @SerializedName("max_lines") @Expose var maxLines: Int? = null,
    @SerializedName("is_markdown") @Expose var isMarkdown: Int? = null,
    @SerializedName("markdown_version") @Expose var markDownVersion: Int? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("suffix_button") @Expose var suffixButton: ButtonData? = null,
    @SerializedName("letter_spacing") @Expose var letterSpacing: Float? = null,
    @SerializedName("accessibility_text") @Expose var accessibilityText: String? = null,
    @SerializedName("prefix_text") @Expose var prefixText: String? = null,
    @SerializedName("prefix_image") @Expose var prefixImage: ImageData? = null,
    /** Where an over-long text is cut: a TextUtils.TruncateAt ordinal (2 = end); null for the view's own. */
    @SerializedName("ellipsize") @Expose var ellipsize: Int? = null,
    /** 1 when the shown text may be selected (chat bubbles). */
    var isSelectable: Int? = null,
    /** Lines shown while collapsed (chat bubbles). */
    var maxNumLines: Int? = null
) : BaseTrackingData(), Serializable {

    enum class ALIGNMENT { left, right, center }

    /** Margins, paddings and gravity of the row that shows this text, when the server sends them. */
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null

    /** Text shown after the main text (the counterpart of [prefixText]). */
    @SerializedName("suffix_text") @Expose var suffixText: String? = null

    /** Widest the text may grow, in ems, when the server limits it. */
    @SerializedName("max_char_limit") @Expose var maxCharLimit: Int? = null
}
