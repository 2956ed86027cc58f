package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getTextViewType
import java.io.Serializable

/**
 * A TextData resolved for one ZTextView: the text, its type code (size and weight), its colors,
 * icons and line settings. Built through [create].
 */
class ZTextData(
    val text: CharSequence = "",
    val type: Int? = null,
    val textColor: ZColorData = ZColorData(),
    val colorAttr: Int = 0,
    val prefixText: CharSequence? = null,
    val suffixText: CharSequence? = null,
    val iconStart: ZIconData? = null,
    val iconEnd: ZIconData? = null,
    val maxLines: Int? = null,
    val ellipsize: TextUtils.TruncateAt? = null,
    val letterSpacing: Float? = null,
    val alignment: String? = null,
    val isMarkdownText: Int = 0,
    val trimLength: Int? = null,
    val visibility: Int = View.VISIBLE
) : Serializable {

    /** Server color first, then the color resource, then the theme attribute. */
    fun getTextColor(context: Context): Int {
        val fromData = textColor.colorData?.let { ZColorData.create(it).getColor(context) }
        if (fromData != null && textColor.colorData?.type != null) return fromData
        if (textColor.defaultColorResId != Integer.MIN_VALUE && textColor.defaultColorResId != 0) return textColor.getColor(context)
        if (colorAttr != 0) return context.getColorFromAttr(colorAttr)
        // Text that names no colour reads in the primary text colour.
        return textColor.getColor(context).takeIf { it != 0 }
            ?: androidx.core.content.ContextCompat.getColor(context, com.zomato.ui.atomiclib.R.color.sushi_grey_900)
    }

    /** Color of the compound icons: the start icon's color, else the end icon's, else the text color. */
    fun getIconColor(context: Context): Int =
        (iconStart ?: iconEnd)?.getColor(context)?.takeIf { it != 0 } ?: getTextColor(context)

    companion object {

        /**
         * Text comes from [data] when it has one, else from [text]. The type code comes from the
         * data's font when given, else [type]. Prefix and suffix text are kept for trimming.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            data: TextData? = null,
            text: CharSequence? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            colorAttr: Int = 0,
            color: Int = 0,
            truncateAt: TextUtils.TruncateAt? = null,
            maxLines: Int = 0,
            font: TextSizeData? = null,
            textData: TextData? = null,
            colorResId: Int = 0,
            textColorRes: Int = 0,
            defaultColor: Int = 0,
            colorRes: Int = 0,
            color1: Int = 0,
            isMarkdown: Int? = null,
            iconSize: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null
        ): ZTextData {
            // The chat kit names the same inputs otherwise: textData for data, colorResId /
            // textColorRes / defaultColor / colorRes / color1 for the default color resource,
            // ellipsize for truncateAt.
            @Suppress("NAME_SHADOWING") val data = data ?: textData
            @Suppress("NAME_SHADOWING") val color = listOf(color, colorResId, textColorRes, defaultColor, colorRes, color1).firstOrNull { it != 0 } ?: 0
            val resolvedText: CharSequence = data?.text?.takeIf { it.isNotEmpty() } ?: text ?: ""
            val resolvedFont = font ?: data?.font
            val resolvedType = resolvedFont?.let { getTextViewType(it) } ?: type
            return ZTextData(
                text = resolvedText,
                type = resolvedType,
                textColor = ZColorData.create(data?.color, if (color != 0) color else Integer.MIN_VALUE),
                colorAttr = colorAttr,
                prefixText = prefixText ?: data?.prefixText,
                suffixText = suffixText ?: data?.suffixText,
                iconStart = ZIconData.create(data?.prefixIcon ?: prefixIcon)?.let {
                    if (iconSize != null) ZIconData(it.icon, iconSize, it.color, it.clickAction, it.bgColorResId) else it
                },
                iconEnd = ZIconData.create(data?.suffixIcon ?: suffixIcon),
                maxLines = data?.maxLines ?: maxLines.takeIf { it > 0 },
                ellipsize = truncateAt ?: ellipsize ?: if ((data?.maxLines ?: maxLines) > 0) TextUtils.TruncateAt.END else null,
                letterSpacing = data?.letterSpacing,
                alignment = data?.alignment,
                isMarkdownText = isMarkdown ?: data?.isMarkdown ?: 0
            )
        }

        /** The chat bubbles' form: the data's text in the type and default colour resource given. */
        @JvmStatic
        fun TextDataFactory(type: Int, text: TextData?, textColor: Int): ZTextData = create(type, text, color = textColor)

        /** The same data showing another text. */
        @JvmStatic
        fun createWithText(text: CharSequence, data: ZTextData): ZTextData = ZTextData(
            text, data.type, data.textColor, data.colorAttr, data.prefixText, data.suffixText, data.iconStart,
            data.iconEnd, data.maxLines, data.ellipsize, data.letterSpacing, data.alignment, data.isMarkdownText,
            data.trimLength, data.visibility
        )

        /** The view form of server text [data] at text [type]; [typeOverrideResId] is the colour used when the data has none. */
        @JvmStatic
        fun convertToZTextData(type: Int, data: TextData?, typeOverrideResId: Int = 0): ZTextData =
            create(type, data, color = typeOverrideResId)

        /**
         * The cart messages' form: [spanned] (the text already parsed) wins over the data's text
         * and [text]; [fontColor] is the default colour resource; [alignment] is a View
         * TEXT_ALIGNMENT_* value (text start, text end or center).
         */
        @JvmStatic
        fun zTextDataFactory(
            type: Int,
            textData: TextData? = null,
            text: CharSequence? = null,
            spanned: CharSequence? = null,
            fontColor: Int = 0,
            maxLines: Int = 0,
            alignment: Int? = null
        ): ZTextData {
            val base = create(type, textData, text, color = fontColor, maxLines = maxLines)
            val alignmentName = when (alignment) {
                View.TEXT_ALIGNMENT_TEXT_START -> TextData.ALIGNMENT.left.name
                View.TEXT_ALIGNMENT_TEXT_END -> TextData.ALIGNMENT.right.name
                View.TEXT_ALIGNMENT_CENTER -> TextData.ALIGNMENT.center.name
                else -> base.alignment
            }
            return ZTextData(
                spanned ?: base.text, base.type, base.textColor, base.colorAttr, base.prefixText, base.suffixText,
                base.iconStart, base.iconEnd, base.maxLines, base.ellipsize, base.letterSpacing, alignmentName,
                base.isMarkdownText, base.trimLength, base.visibility
            )
        }
    }
}
