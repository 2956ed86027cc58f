package app.order.lib.feature.crystal.ui

import app.recycler.decor.RectColorDecoration
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.utils.getColorFromData

/** The background colour drawn behind a bottom sheet item: the item's own, if it has one. */
class DecorationColorProvider(private val fragment: CrystalBottomSheetFragmentV2) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        val context = fragment.context ?: return null
        val color = (fragment.adapter?.getItem(position) as? BackgroundColorHolder)?.bgColor ?: return null
        return context.getColorFromData(color)
    }
}
