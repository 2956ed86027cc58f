/*
 * Ties a view-pager bottom sheet to its host activity: sliding fades the activity's overlay, and
 * state changes switch the sheet's drawable type.
 */
package app.menucart.callbacks

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior

class BottomSheetStateCallback(val activity: BottomSheetHelperActivity) : ViewPagerBottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Positive offsets clamp to full opacity, and negative ones fade linearly. For example,
        // -0.5 gives alpha 0.5.
        val alpha = Math.min(0f, slideOffset) + 1f
        activity.overlayView?.alpha = alpha
        // Close to fully hidden, the overlay leaves layout instead of staying almost transparent.
        if (slideOffset < -0.9f) {
            activity.overlayView?.visibility = View.GONE
        } else {
            activity.overlayView?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the expanded state gets BASIC. Every other state gets ROUNDED.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetHelperActivity.setDrawableType(activity, BottomSheetHelperActivity.BottomSheetDrawableType.BASIC)
        } else {
            BottomSheetHelperActivity.setDrawableType(activity, BottomSheetHelperActivity.BottomSheetDrawableType.ROUNDED)
        }
    }
}
