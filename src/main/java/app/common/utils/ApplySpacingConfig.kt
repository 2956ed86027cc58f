package app.common.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Pads this view by the four spacings of [config] (pixels). A spacing the config leaves unset
 * (Int.MIN_VALUE) keeps the view's current padding on that side.
 */
fun View.applySpacingConfig(config: SpacingConfiguration?) {
    config ?: return
    fun pick(value: Int, current: Int) = if (value == Int.MIN_VALUE) current else value
    setPadding(
        pick(config.getLeftSpacing(), paddingLeft),
        pick(config.getTopSpacing(), paddingTop),
        pick(config.getRightSpacing(), paddingRight),
        pick(config.getBottomSpacing(), paddingBottom)
    )
}
