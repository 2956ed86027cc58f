/*
 * Lets a type expose spacing by holding a SpacingConfiguration. Each of the four getters forwards
 * to that configuration and returns 0 when it is null, unless an implementer overrides the getter.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SpacingConfigurationHolder : SpacingConfiguration, Serializable {
    override fun getBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: 0

    override fun getLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: 0

    override fun getRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: 0

    val spacingConfiguration: SpacingConfiguration?

    override fun getTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: 0
}
