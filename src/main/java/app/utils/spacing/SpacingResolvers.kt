package app.utils.spacing

import app.resources3.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** The holder's own spacing on each side; Int.MIN_VALUE (side unchanged) when it has none. */
fun SpacingConfigurationHolder.resolveLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

fun SpacingConfigurationHolder.resolveRightSpacing(): Int = ListUtils.getRightSpacing(this)

fun SpacingConfigurationHolder.resolveTopSpacing(): Int = ListUtils.getTopSpacing(this)

fun SpacingConfigurationHolder.resolveBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
