package app.restaurant.menu.listeners

import app.atomic.data.BackgroundColorHolder
import app.commons.utils.getItemAt
import app.recycler.decor.RectColorDecoration
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.atomiclib.utils.getColorFromData

class MenuBgColorProvider(private val activity: ResMenuCartActivity) : RectColorDecoration.ColorProvider {
    /**
     * Same rule as the review provider, applied to the main adapter's items: a null result means
     * no color.
     */
    override fun getColorForPosition(
        i: Int,
    ): Int? = (activity.adapter?.items?.getItemAt(i) as? BackgroundColorHolder)?.getBgColor()?.let { activity.getColorFromData(it) }
}
