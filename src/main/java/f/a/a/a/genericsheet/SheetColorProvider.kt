/*
 * Supplies a background color for each list position to a rectangle color decoration, taken from
 * the sheet adapter's items.
 */
package f.a.a.a.genericsheet

import app.auth.social.ListUtils
import app.recycler.decor.RectColorDecoration.ColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SheetColorProvider(private val sheet: GenericBottomSheet) : ColorProvider {
    override fun getColorForPosition(position: Int): Int {
        val color: Int
        // The item counts only if it holds a background color; items without a bgColor fall back
        // to sushi white.
        val backgroundColorHolder = (sheet.adapter?.items?.let { ListUtils.getItemAt(it, position) }
                as UniversalRvData?) as? BackgroundColorHolder
        if (backgroundColorHolder?.bgColor != null) {
            val color1 = ((sheet.adapter?.items?.let { ListUtils.getItemAt(it, position) }
                    as UniversalRvData?) as? BackgroundColorHolder)?.bgColor
            // The same item is looked up again here, and the sheet must have a context when a
            // color is present.
            color = sheet.context?.getColorFromData(color1)!!
        } else {
            color = ResourceUtils.getColor(R.color.sushi_white)
        }
        return color
    }
}
