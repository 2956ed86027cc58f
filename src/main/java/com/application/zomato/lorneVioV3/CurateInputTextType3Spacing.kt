package com.application.zomato.lorneVioV3

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The cart's amount field keeps the page's side margins and no vertical spacing of its own. */
class CurateInputTextType3Spacing : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.padding_page_side)
    override fun getTopSpacing(): Int = 0
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.padding_page_side)
    override fun getBottomSpacing(): Int = 0
}
