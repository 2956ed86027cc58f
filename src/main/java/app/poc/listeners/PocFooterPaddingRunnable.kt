/*
 * Sets the recycler view's padding to extra spacing on top, the footer container's measured height
 * at the bottom, and zero on the sides. The measured height only reflects the current buttons
 * after a layout pass, which is why the footer observer posts this instead of calling it directly.
 */
package app.poc.listeners

import android.widget.LinearLayout
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class PocFooterPaddingRunnable(val fragment: POCFragment) : Runnable {
    override fun run() {
        fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).setPadding(
            0,
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            0,
            fragment.requireView().findViewById<LinearLayout>(R.id.footerContainer).measuredHeight
        )
    }
}
