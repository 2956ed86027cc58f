/*
 * Gives left and right spacing equal to the dimen_16 resource as a pixel offset, and returns
 * Int.MIN_VALUE for top and bottom rather than any resource value.
 */
package com.application.zomato.lorneVioV3

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import app.resources3.ResourceUtils

class CuratorTextType3SpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)

    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
