/*
 * Describes one customisation tab as a recycler item: its id, an optional title, end icon and
 * colours, and whether a triangle shows.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomisationTabRvData(
    val tabId: String,
    val title: ZTextData?,
    val endIcon: ZIconData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val shouldShowTriangle: Boolean
) : UniversalRvData
