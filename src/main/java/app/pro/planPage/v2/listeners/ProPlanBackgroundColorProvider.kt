/*
 * Supplies a per-position background color for a rectangle-painting item decoration, read from the
 * items of the fragment's adapter.
 */
package app.pro.planPage.v2.listeners

import foundation.base.helpers.functions.getItemAt
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.data.CardUIHolder
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer

class ProPlanBackgroundColorProvider(private val recycler: NestedContainer, private val fragment: RalteVioV2Fragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        val item = fragment.adapter?.items?.getItemAt(position)
        // Items carrying card UI data take the window background color, ahead of any bgColor they
        // may also hold.
        if (item is CardUIHolder && item.cardUIData != null) {
            return recycler.context.getWindowBackgroundColor()
        }
        // Other items use their bgColor only if they implement BackgroundColorHolder; a missing
        // adapter, a non-holder item or no bgColor gives null.
        return (fragment.adapter?.items?.getItemAt(position) as? BackgroundColorHolder)?.bgColor?.let { recycler.context?.getColorFromData(it) }
    }
}
