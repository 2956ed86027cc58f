/*
 * Holds one image item's URL, optional background color or hex, width and height types, layout
 * config, and size defaulting to zero.
 */
package ui.image.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

data class ZImageViewItemData(
        var widthType: Int?,
        var heightType: Int?,
        val imageURL: String,
        val bgColor: ColorData? = null,
        val bgHex: String? = null,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var width : Int = 0,
        var height: Int = 0,
        val parentWidthType: Int? = null,
)
