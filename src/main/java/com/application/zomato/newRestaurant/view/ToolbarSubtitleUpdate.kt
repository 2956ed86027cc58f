package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.data.RestaurantMetaData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Sets the subtitle from the restaurant's header subtitle and fades the title views and menu FAB in.
 */
internal class ToolbarSubtitleUpdate(
    private val helper: ResMenuCartToolbarSectionHelper,
    private val resMetaData: RestaurantMetaData?
) : () -> Unit {
    override fun invoke() {
        // A missing header subtitle sets empty text rather than hiding the view.
        helper.subtitleView?.setTextData(
            helper.buildTitleData(
                resMetaData?.headerSubtitle.orEmpty()
            )
        )
        helper.fadeIn(helper.titleView, helper.subtitleView, helper.fragment?.menuFab)
    }
}
