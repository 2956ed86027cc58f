package com.application.zomato.newRestaurant.curators

import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left and bottom read two different dimensions; right and top return Int.MIN_VALUE.
 */
class CurateVideoSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(2131166955)
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(2131166947)
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
