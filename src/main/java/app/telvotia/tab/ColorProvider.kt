/*
 * Gives RectColorDecoration a row colour from the adapter item at that position. It returns null
 * unless the item is a BackgroundColorHolder with a bgColor and the fragment has a context.
 */
package app.telvotia.tab

import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.application.zomato.user.telvoTia.view.TelvoTiaTabFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

class ColorProvider(private val fragment: TelvoTiaTabFragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        return (fragment.adapter?.items?.getOrNull(position) as? BackgroundColorHolder)?.bgColor?.let { fragment.context?.getColorFromData(it) }
    }
}
