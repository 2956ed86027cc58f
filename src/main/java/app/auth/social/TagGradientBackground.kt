package app.auth.social

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import common.ui.helpers.extensions.setGradientBackgroundView

/**
 * A tag's gradient background: [gradientColorData]'s colours from left to right, with the eight
 * [cornerRadii] (x, y per corner from the top left).
 */
fun View.setGradientBackground(gradientColorData: GradientColorData?, cornerRadii: FloatArray) =
    setGradientBackgroundView(gradientColorData, cornerRadii, GradientDrawable.Orientation.LEFT_RIGHT)
