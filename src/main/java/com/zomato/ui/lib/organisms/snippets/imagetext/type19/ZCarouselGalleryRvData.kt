/*
 * Describes one carousel gallery entry for a recycler list. A single data class carries the
 * carousel items along with display settings such as indicators, auto-scroll timing, corner
 * radius, padding and zoom. It also takes part in the list's shared interfaces for background
 * color, position and lifecycle state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.PagingConfig
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import ui.snippet.carousel.CarouselItem
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including var
 * fields such as currentSelectedPage that can change after construction. radiusDimenRes and
 * marginPageSideDimenRes hold dimension resource ids, not pixel values. position starts at
 * Int.MIN_VALUE until it is set.
 */
data class ZCarouselGalleryRvData(
    val data: List<CarouselItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorPosition: IndicatorPosition = IndicatorPosition.inside,
    var currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    override var position: Int = Int.MIN_VALUE,
    val bottomRightTagData: TagData? = null,
    var shouldScaleAnimate: Boolean = false,
    val radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    val marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side,
    var currentSelectedPage: Int? = null,
    val smoothScroll: Boolean = true,
    val isInfinitePagerEnabled: Boolean = false,
    val onlyTopEdgesRounded: Boolean = false,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val autoScrollTime: Long? = null,
    val shouldAdjustLayoutParams: Boolean = true,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    var resCardRadius: Int? = null,
    val showDotsIndicatorView: Boolean = true,
    val indicatorBottomMargin: Int? = null,
    val showPlayIcon: Boolean = false,
    val topPadding: Int? = null,
    val bottomPadding: Int? = null,
    val enableZoom: Boolean = true,
    var snippetId: String? = null,
    val rightIcon: IconData? = null
) : UniversalRvData, LifecycleStateListenerData, BackgroundColorHolder, PositionHolder
