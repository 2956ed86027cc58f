/*
 * Gives a list item the dimen_0 dimension on all four sides. Each getter resolves the value to
 * whole pixels through ResourceUtils.getDimensionPixelOffset on every call; the value is not
 * cached.
 */
package com.application.zomato.newRestaurant.curators

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddSeperatorDataCustomSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    }
}
