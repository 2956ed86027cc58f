package ui.extensions

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sets up a bottom sheet whose close button sits above its content: the sheet opens fully
 * expanded (no half state, so a drag down closes it), and a tap on [closeButton] runs [onClose].
 * [content] and [container] are the sheet's content and the frame that holds it; the close
 * button is kept visible above them.
 */
fun setupBottomSheetCloseButton(
    dialog: Dialog?,
    content: View,
    container: ViewGroup,
    closeButton: View,
    onClose: () -> Unit
) {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
    container.clipChildren = false
    content.visibility = View.VISIBLE
    closeButton.visibility = View.VISIBLE
    closeButton.setOnClickListener { onClose() }
}
