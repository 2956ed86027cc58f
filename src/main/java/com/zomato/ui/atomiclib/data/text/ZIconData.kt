package com.zomato.ui.atomiclib.data.text

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An icon-font glyph ready to bind: its code, size and color.
 */
class ZIconData(
    val icon: String,
    val size: Int? = null,
    val color: ZColorData = ZColorData(),
    val clickAction: ActionItemData? = null,
    /** Background colour resource behind the glyph, 0 for none. */
    val bgColorResId: Int = 0
) : Serializable {

    fun getColor(context: Context): Int = color.getColor(context)

    companion object {
        /** The chat bubbles' form: the icon with a default colour resource. */
        @JvmStatic
        fun IconDataFactory(unicode: IconData?, color: Int): ZIconData? = create(unicode, defaultColorResId = color)

        /** Null when neither the data nor the fallback text gives an icon code. */
        @JvmStatic
        @JvmOverloads
        fun create(
            iconData: IconData? = null,
            text: String? = null,
            defaultColorResId: Int = Integer.MIN_VALUE,
            defaultColor: Int = Integer.MIN_VALUE,
            color: ColorData? = null,
            iconText: String? = null,
            iconCode: String? = null,
            iconColor: Int = Integer.MIN_VALUE,
            color1: Int = Integer.MIN_VALUE,
            fontColor: Int = Integer.MIN_VALUE,
            bgColor: Int = 0,
            iconSize: Int? = null
        ): ZIconData? {
            // The chat kit names the code iconText / iconCode and the colour resource iconColor / color1 / fontColor.
            val code = iconData?.code ?: text ?: iconText ?: iconCode
            if (code.isNullOrEmpty()) return null
            val colorRes = listOf(defaultColorResId, iconColor, color1, fontColor).firstOrNull { it != Integer.MIN_VALUE } ?: Integer.MIN_VALUE
            return ZIconData(code, iconSize ?: iconData?.size, ZColorData.create(iconData?.color ?: color, colorRes, defaultColor), iconData?.clickAction, bgColor)
        }

        /** The view form of server icon [iconData]; null when it has no icon code. */
        @JvmStatic
        fun fromIconData(iconData: IconData?): ZIconData? = create(iconData)

        /** The chat window's form: server icon or glyph [text], a colour int ([color], 0 for none) and a colour resource. */
        @JvmStatic
        fun getIconData(iconData: IconData?, text: String?, color: Int, colorResId: Int): ZIconData? =
            create(iconData, text, defaultColorResId = colorResId, defaultColor = if (color != 0) color else Integer.MIN_VALUE)
    }
}
