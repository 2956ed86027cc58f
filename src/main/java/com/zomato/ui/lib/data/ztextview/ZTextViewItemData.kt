package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * One text row of a list: the text, its colour (a theme attribute, a colour resource or colour data)
 * and the margins, paddings and gravity of the row.
 *
 * Callers name the text and the layout in several ways (zTextData / textData, layoutConfigData /
 * layoutConfig / config / layoutData); whichever is given is used.
 */
open class ZTextViewItemData(
    zTextData: ZTextData? = null,
    val textColorData: ColorData? = null,
    textColorAttr: Int? = null,
    val bgColor: Int = 0,
    val extra1: Any? = null,
    val extra2: Any? = null,
    val extra3: Any? = null,
    val extra4: Any? = null,
    val extra5: Any? = null,
    val extra6: Any? = null,
    layoutConfigData: LayoutConfigData? = null,
    textData: ZTextData? = null,
    layoutConfig: LayoutConfigData? = null,
    config: LayoutConfigData? = null,
    layoutData: LayoutConfigData? = null,
    val textColorResId: Int? = null
) : Serializable {

    var textData: ZTextData? = zTextData ?: textData

    val textColorAttr: Int = textColorAttr ?: android.R.attr.textColorPrimary

    var layoutConfigData: LayoutConfigData = layoutConfigData ?: layoutConfig ?: config ?: layoutData ?: LayoutConfigData()

    val zTextData: ZTextData?
        get() = textData
}
