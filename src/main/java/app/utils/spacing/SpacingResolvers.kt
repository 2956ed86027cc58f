package app.utils.spacing

<<<<<<< HEAD
import app.resources3.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** The holder's own spacing on each side; Int.MIN_VALUE (side unchanged) when it has none. */
fun SpacingConfigurationHolder.resolveLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

fun SpacingConfigurationHolder.resolveRightSpacing(): Int = ListUtils.getRightSpacing(this)

fun SpacingConfigurationHolder.resolveTopSpacing(): Int = ListUtils.getTopSpacing(this)

fun SpacingConfigurationHolder.resolveBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
=======
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Spacing sides of an item read from its spacing configuration; 0 when it has none. */
fun SpacingConfigurationHolder.resolveTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: 0

fun SpacingConfigurationHolder.resolveLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: 0

fun SpacingConfigurationHolder.resolveRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: 0

fun SpacingConfigurationHolder.resolveBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: 0
>>>>>>> main
