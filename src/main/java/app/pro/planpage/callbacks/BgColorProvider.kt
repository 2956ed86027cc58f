/*
 * Supplies a row background color to a RectColorDecoration by resolving the bgColor of the
 * fragment adapter's item at that position through the container's context.
 */
package app.pro.planpage.callbacks

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.recycler.decor.RectColorDecoration
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import foundation.base.helpers.functions.getItemAt

class BgColorProvider(private val container: NestedContainer, private val planPageFragment: RalteVioFragment): RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        val item = planPageFragment.adapter?.items?.getItemAt(position) as? BackgroundColorHolder
        val colorString = item?.bgColor
        // Null when the adapter, the item or its bgColor is missing, or the item is not a
        // BackgroundColorHolder.
        return if(colorString == null) {
            null
        } else {
            container.context?.getColorFromData(colorString)
        }
    }

}
