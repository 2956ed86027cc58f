/*
 * Applies a deferred left margin to the snippet's image container, keeping its other margins; the
 * value is read from the shared holder when the runnable runs, not when posted.
 */
package app.ui.snippets.imagetext14

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.lib.R
import kotlin.jvm.internal.Ref

class LeftMarginRunnable(
    private val view: ImageTextType14Snippet,
    private val leftMargin: Ref.IntRef
) : Runnable {
    override fun run() {
        val layoutParams = view.findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(leftMargin.element, it.topMargin, it.rightMargin, it.bottomMargin)
            // Reassigning layoutParams makes the container lay out again with the new margin.
            view.findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams = it
        }
    }
}
