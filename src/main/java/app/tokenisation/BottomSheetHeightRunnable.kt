/*
 * Sets a bottom sheet's peek height and its content view's height to one pixel value taken as a
 * fraction of the screen height. The view's parent must carry a BottomSheetBehavior.
 */
package app.tokenisation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightRunnable(@JvmField val view: View, @JvmField val ratio: Float) : Runnable {
    override fun run() {
        val displayMetrics = view.getResources().getDisplayMetrics()
        // Truncates toward zero, so 2001 px at ratio 0.5 gives 1000.
        val nitroSize: Int = (displayMetrics.heightPixels * ratio).toInt()
        val delegateInternal = view.getParent() as View
        val bottomSheetBehavior: BottomSheetBehavior<View>? =
            BottomSheetBehavior.from(delegateInternal)
        bottomSheetBehavior?.setPeekHeight(nitroSize)
        val layoutParams = view.getLayoutParams()
        // Skips the relayout when the height already matches.
        if (layoutParams != null && layoutParams.height != nitroSize) {
            layoutParams.height = nitroSize
            view.setLayoutParams(layoutParams)
        }
    }
}
