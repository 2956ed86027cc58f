/*
 * Describes a horizontal list row drawn over a background layout. It bundles the row's items,
 * colour, list type, position and scroll state into one recycler item.
 */
package com.zomato.ui.lib.utils.rv.data

import app.snippet.models.BGLayoutModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.ScrollDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder

/**
 * position starts at Int.MIN_VALUE, which is below any real index. Each instance gets its own
 * fresh RecyclerViewScrollData by default, so rows built with defaults never share scroll state.
 */
class HorizontalOverlayRvData(
    var bgLayoutModel: BGLayoutModel?,
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    var listType: String? = null,
    override var position: Int = Int.MIN_VALUE,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData()
) : UniversalRvData, BackgroundColorHolder, PositionHolder, ScrollDataProvider
