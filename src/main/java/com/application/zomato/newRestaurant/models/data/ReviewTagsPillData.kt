/*
 * Models one row of review tag pills for a universal recycler list.
 */
package com.application.zomato.newRestaurant.models.data

import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

/**
 * Display state (pill limit defaulting to 6, expanded, scrollable, background, layout) is var and
 * can change after construction, while tagList, snippetType and isTrendingTag stay fixed.
 */
class ReviewTagsPillData(
    val tagList: List<TagPill>,
    val snippetType: String?,
    val isTrendingTag: Boolean? = false,
    var maxPillLimit: Int = 6,
    var isExpanded: Boolean = false,
    var isScrollable: Boolean = false,
    override var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, BackgroundColorHolder
