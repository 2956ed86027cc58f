/*
 * Paints the menu tab's root frame and recycler with the page background color from each emitted
 * menu color config.
 */
package app.menucart.callbacks

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData

class MenuColorObserver2(val fragment: MenuTabFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val res = t as MenuColorConfig?
        fragment.context?.getColorFromData(res!!.pageBgColor)?.apply {
            // Nothing is painted when the fragment has no context or the color does not resolve;
            // requireView throws when the fragment has no view.
            fragment.requireView().findViewById<FrameLayout>(R.id.root).setBackgroundColor(this)
            fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).setBackgroundColor(this)
        }
    }
}
