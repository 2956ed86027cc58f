/*
 * Gives each list position its background colour: the adapter item at that position supplies it
 * through its bgColor when it carries one, and the sushi_white resource is used otherwise.
 */
package f.a.a.a.awards

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.recycler.decor.RectColorDecoration
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

internal class AwardsColorProvider(private val fragment: LorneVoFragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // Only an item that is a BackgroundColorHolder counts; any other item gives null here and
        // falls through to white.
        val bgColorData = ((q8.b0.a.getOrNull(fragment.adapter?.items, position) as? BackgroundColorHolder))
        return if (bgColorData?.bgColor != null)
            fragment.context?.getColorFromData(bgColorData.bgColor)!!
        else
            ResourceUtils.getColor2(R.color.sushi_white)
    }
}
