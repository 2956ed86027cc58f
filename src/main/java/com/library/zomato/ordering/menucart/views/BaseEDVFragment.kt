package com.library.zomato.ordering.menucart.views

import android.animation.ArgbEvaluator
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig

/**
 * Base of the dine-out customisation sheets with a collapsing header: the toolbar's back arrow
 * goes from [startColor] (header expanded) to [endColor] (collapsed) through [argbEvaluator].
 */
abstract class BaseEDVFragment : DialogFragment() {
    val argbEvaluator = ArgbEvaluator()
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.BLACK

    /** A light status bar gets dark icons, a dark one light icons. */
    fun setStatusBarColorType(type: StatusBarConfig.StatusBarColorType) {
        val window = dialog?.window ?: activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            type == StatusBarConfig.StatusBarColorType.LIGHT
    }
}
