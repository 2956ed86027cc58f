/*
 * Sets a bottom sheet's peek height and its content container's height to a fraction of the
 * display height. It is a Runnable so it can be posted and run once the container is attached
 * under its sheet parent.
 */
package app.retry.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import payments.zomato.paymentkit.retry.RetryFragment

class BottomSheetResizer(
    val fragment: RetryFragment,
    val heightRatio: Double,
    val container: ConstraintLayout
) : Runnable {

    override fun run() {
        fragment.activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // Example: a 2000 px tall display with ratio 0.6 gives 1200 px.
            val height: Int = (activity.resources.displayMetrics.heightPixels * heightRatio).toInt()
            val parent = (container.parent as View)
            BottomSheetBehavior.from(parent)?.apply {
                setPeekHeight(height)
            }
            container.layoutParams?.apply {
                // Reassigning layoutParams triggers a new layout, so the height is written only
                // when it differs.
                if (this.height != height) {
                    this.height = height
                    container.layoutParams = this
                }
            }
        }
    }
}
