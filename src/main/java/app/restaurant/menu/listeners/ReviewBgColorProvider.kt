/*
 * Gives the rectangle colour decoration a colour for each position of the activity's review
 * adapter. Items that are BackgroundColorHolder with a bgColor are resolved through
 * getColorFromData; every other position, or a missing adapter, yields null.
 */
package app.restaurant.menu.listeners

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import foundation.base.helpers.functions.getItemAt
import app.recycler.decor.RectColorDecoration
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.atomiclib.utils.getColorFromData

class ReviewBgColorProvider(private val activity: ResMenuCartActivity) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(
        i: Int,
    ): Int? = (activity.reviewAdapter?.items?.getItemAt(i) as? BackgroundColorHolder)?.bgColor?.let { activity.getColorFromData(it) }
}
