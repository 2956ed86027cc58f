package app.ui.utils

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/*
 * Spacing of a list row from its own spacing configuration; a row without one gets no spacing.
 */

fun SpacingConfigurationHolder.calculateTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: 0

fun SpacingConfigurationHolder.calculateBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: 0

fun SpacingConfigurationHolder.calculateRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: 0

fun SpacingConfigurationHolder.calculateLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: 0

/**
 * The height this view takes laid out at the screen's width, plus [spacing] pixels; [context]
 * gives the screen.
 */
fun android.view.View.getSpacingHeight(context: android.content.Context, spacing: Int): Int {
    measure(
        android.view.View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, android.view.View.MeasureSpec.AT_MOST),
        android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight + spacing
}
