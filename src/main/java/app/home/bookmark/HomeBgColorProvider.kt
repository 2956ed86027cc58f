package app.home.bookmark

import app.alert.ui.data.BackgroundColorHolder
import app.auth.social.getOrNull
import app.recycler.decor.RectColorDecoration
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

class HomeBgColorProvider(val fragment: HomeListFragment) :
    RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        val item = getOrNull(fragment.adapter.items, position)
        val bgColor = (item as? BackgroundColorHolder)?.getBgColor()
        return bgColor?.let { data ->
            fragment.context?.let {
                getColorFromData(it, data)
            }
        }
    }

}
