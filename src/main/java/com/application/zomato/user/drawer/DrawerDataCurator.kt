package com.application.zomato.user.drawer

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Spacing of the side menu rows: page-side insets left and right, the given space above and below. */
class DrawerDataCurator {

    fun getSpacingConfiguration(top: Int, bottom: Int): SpacingConfiguration = DrawerRowSpacing(top, bottom)

    /** No space above or below the row. */
    fun getDefaultSpacingConfiguration(): SpacingConfiguration = DrawerRowSpacing(0, 0)

    private class DrawerRowSpacing(private val top: Int, private val bottom: Int) : SpacingConfiguration, java.io.Serializable {
        override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        override fun getTopSpacing(): Int = top
        override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        override fun getBottomSpacing(): Int = bottom
    }
}
