/*
 * Models a list item holding a nested UniversalRvData list with optional background, stroke color,
 * stroke width and radius. Its four spacing getters override the SpacingConfigurationHolder
 * defaults and route through the resolve helpers.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import app.utils.spacing.resolveBottomSpacing
import app.utils.spacing.resolveLeftSpacing
import app.utils.spacing.resolveRightSpacing
import app.utils.spacing.resolveTopSpacing
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZColorData

class ComposableRvData(
    var listItems: List<UniversalRvData>?,
    var bgColor: ZColorData? = null,

    var strokeColor : ZColorData? = null,
    var strokeWidth: Int = R.dimen.sushi_spacing_femto,
    var radius: Int = R.dimen.sushi_spacing_femto,
    override val spacingConfiguration: SpacingConfiguration? = null
): UniversalRvData, SpacingConfigurationHolder {
    override fun getTopSpacing(): Int = resolveTopSpacing()

    override fun getLeftSpacing(): Int = resolveLeftSpacing()

    override fun getRightSpacing() : Int  = resolveRightSpacing()

    override fun getBottomSpacing() : Int = resolveBottomSpacing()
}
