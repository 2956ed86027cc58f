package com.library.zomato.ordering.menucart.views

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R

/** A screen drawn as a sheet over the one below it: closing the sheet closes the screen. */
open class BottomSheetHelperActivity : BaseActivity() {

    /** The dimmed view behind the sheet; the sheet's slide fades it. */
    var overlayView: View? = null

    /** The sheet itself, whose corners follow its state (see [setDrawableType]). */
    var sheetView: View? = null

    /** Closes the sheet, and with it this screen. */
    open fun dismissSheet() {
        finish()
    }

    /** The sheet's background: square while it fills the screen, rounded at the top otherwise. */
    enum class BottomSheetDrawableType { BASIC, ROUNDED }

    companion object {
        private const val CORNER_RADIUS_DP = 12f

        /** Gives [activity]'s sheet the white background of [type]. */
        @JvmStatic
        fun setDrawableType(activity: BottomSheetHelperActivity, type: BottomSheetDrawableType) {
            val sheet = activity.sheetView ?: return
            val radius = if (type == BottomSheetDrawableType.ROUNDED) {
                CORNER_RADIUS_DP * activity.resources.displayMetrics.density
            } else {
                0f
            }
            sheet.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(activity, R.color.sushi_white))
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
    }
}
