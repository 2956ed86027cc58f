/*
 * Supplies item spacing from four optional dimension resource ids, turning each into a pixel
 * offset through ResourceUtils when a side is asked for. Any side passed as null falls back to the
 * sushi_spacing_base dimension, so a caller can override only the sides it cares about.
 */
package com.application.zomato.lorneVio.success.curator

import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class OptionalSpacingConfiguration(
    val spacingLeft: Int?,
    val spacingRight: Int?,
    val spacingTop: Int?,
    val spacingBottom: Int?) : SpacingConfiguration {

    override fun getBottomSpacing(): Int {
        // The fields hold resource ids, not pixels, so the conversion happens on every call rather
        // than once at construction.
        return ResourceUtils.getDimensionPixelOffset(spacingBottom ?: R.dimen.sushi_spacing_base)
    }

    override fun getLeftSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(spacingLeft ?: R.dimen.sushi_spacing_base)
    }

    override fun getRightSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(spacingRight ?: R.dimen.sushi_spacing_base)
    }

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(spacingTop ?: R.dimen.sushi_spacing_base)
    }
}
