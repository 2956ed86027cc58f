/*
 * Supplies RecyclerView spacing in which left, top and right all use
 * curate_snippet_start_end_padding as a pixel size. Bottom returns Int.MIN_VALUE instead of a
 * dimension.
 */
package com.application.zomato.zomatoWallet.commons.utils

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CurateRvSpacing : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.curate_snippet_start_end_padding)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.curate_snippet_start_end_padding)
    }

    /**
     * Only the bottom side lacks a dimension here, the reverse of CurateRvSnippetSpacing, where
     * only top and bottom carry one.
     */
    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.curate_snippet_start_end_padding)
    }
}
