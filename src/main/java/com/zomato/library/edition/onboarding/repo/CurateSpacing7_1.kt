package com.zomato.library.edition.onboarding.repo

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing with extra space on the left, right and top. Int.MIN_VALUE marks the bottom as unset.
 */
class CurateSpacing7_1 : SpacingConfiguration {
    /**
     * The dimen is looked up again on every read.
     */
    override val leftSpacing: Int
        get() = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override val topSpacing: Int
        get() = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
