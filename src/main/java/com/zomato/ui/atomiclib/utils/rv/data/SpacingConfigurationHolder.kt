package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SpacingConfigurationHolder : SpacingConfiguration, Serializable {
    override fun getBottomSpacing(): Int

    override fun getLeftSpacing(): Int

    override fun getRightSpacing(): Int

    /**
     * May be null; it sits beside the four spacing getters that implementers must provide.
     */
    val spacingConfiguration: SpacingConfiguration?

    override fun getTopSpacing(): Int
}
