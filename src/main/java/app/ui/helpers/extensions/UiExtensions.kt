package app.ui.helpers.extensions

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing of a snippet on each side, read from its spacing configuration (0 when it has none).
 */
object UiExtensions {
    fun topSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getTopSpacing() ?: 0
    fun bottomSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getBottomSpacing() ?: 0
    fun leftSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getLeftSpacing() ?: 0
    fun rightSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getRightSpacing() ?: 0
}
