package app.utils.spacing

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Spacing sides of an item read from its spacing configuration; 0 when it has none. */
fun SpacingConfigurationHolder.resolveTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: 0

fun SpacingConfigurationHolder.resolveLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: 0

fun SpacingConfigurationHolder.resolveRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: 0

fun SpacingConfigurationHolder.resolveBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: 0
