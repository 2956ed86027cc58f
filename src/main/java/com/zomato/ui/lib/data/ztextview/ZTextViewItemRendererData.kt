/*
 * Wraps one text row as a list item carrying a background colour and spacing.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** List item that shows one [ZTextViewItemData] row, on an optional background colour. */
open class ZTextViewItemRendererData(
    data: ZTextViewItemData? = null,
    val bgColorData: ColorData? = null,
    val itemType: Int = 0
) : UniversalRvData, SpacingConfigurationHolder, com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder {

    /**
     * Null data still gives a row: ZTextViewItemData() with all its defaults.
     */
    val textViewItemData: ZTextViewItemData = data ?: ZTextViewItemData()

    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Starts as bgColorData but, being a var, may later differ from it.
     */
    override var bgColor: ColorData? = bgColorData
}
