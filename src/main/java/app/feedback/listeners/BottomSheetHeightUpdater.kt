/*
 * Sizes a text-input bottom sheet to 45% of the screen height by setting both the sheet behavior's
 * peek height and the content view's own layout height.
 */
package app.feedback.listeners

import android.view.View
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightUpdater(
    val fragment: TextInputBottomSheetChatSDKFragment,
    val view: View
) : Runnable {

    override fun run() {
        val screenHeight =
            fragment.context?.let { it.resources.displayMetrics.heightPixels } ?: 0
        // Without a context the screen height is 0, so the peek is 0; a 2000 px screen gives 900.
        val peekHeight = (screenHeight * 0.45).toInt()
        (view.parent as? View)?.let { BottomSheetBehavior.from(it).setPeekHeight(peekHeight) }
        val layoutParams = view.layoutParams
        if (layoutParams != null && layoutParams.height != peekHeight) {
            layoutParams.height = peekHeight
        }
    }
}
