/*
 * Runnable that, when run, sets the image container's start-side margin from a shared mutable int
 * and keeps the other three margins.
 */
package app.ui.imagetext10

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import kotlin.jvm.internal.Ref

class ImageContainerMarginRunnable(private val snippet: ZImageTextSnippetType10, private val marginRef: Ref.IntRef) : Runnable {

    override fun run() {
        val params = snippet.findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            // The ref is read when the runnable runs, not when it is built, so later changes to it
            // are picked up.
            params.setMargins(marginRef.element, params.topMargin,params.marginEnd,
                params.bottomMargin)
            // Assigning layoutParams again makes the view lay out anew, so the new margin takes
            // effect.
            snippet.findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams = params
        }
    }
}
