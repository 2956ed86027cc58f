package app.ui.utils

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/*
 * Spacing of a list row from its own spacing configuration; a row without one gets no spacing.
 */

fun SpacingConfigurationHolder.calculateTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: 0

fun SpacingConfigurationHolder.calculateBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: 0

fun SpacingConfigurationHolder.calculateRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: 0

fun SpacingConfigurationHolder.calculateLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: 0
