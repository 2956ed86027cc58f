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
    val clickAction: ActionItemData? = null
) : Serializable {

    fun getColor(context: Context): Int = color.getColor(context)

    companion object {
        /** Null when neither the data nor the fallback text gives an icon code. */
        @JvmStatic
        @JvmOverloads
        fun create(
            iconData: IconData? = null,
            text: String? = null,
            defaultColorResId: Int = Integer.MIN_VALUE,
            defaultColor: Int = Integer.MIN_VALUE,
            color: ColorData? = null
        ): ZIconData? {
            val code = iconData?.code ?: text
            if (code.isNullOrEmpty()) return null
            return ZIconData(code, iconData?.size, ZColorData.create(iconData?.color ?: color, defaultColorResId, defaultColor), iconData?.clickAction)
        }
    }
}
