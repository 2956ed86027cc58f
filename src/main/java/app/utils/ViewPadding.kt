package app.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Pads the view by the spacings [spacing] gives (pixels); null leaves the padding as it is. */
fun View.setPadding(spacing: SpacingConfiguration?) {
    spacing ?: return
    setPadding(spacing.getLeftSpacing(), spacing.getTopSpacing(), spacing.getRightSpacing(), spacing.getBottomSpacing())
}
