/*
 * Supplies a background color for each row to a rectangle-painting RecyclerView decoration, using
 * the item at that position in the sheet's adapter. Items that implement BackgroundColorHolder
 * with a non-null bgColor get that color, resolved through the sheet's context. Any other item, or
 * a missing adapter or item list, gets the white resource color.
 */
package app.genericform.sheet

import app.recycler.decor.RectColorDecoration
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.getColorFromData

class BgColorProvider(val sheet: GenericFormBottomSheet) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(i: Int): Int? {
        return sheet.adapter?.items?.let { ListUtils.getItemSafely(it, i) }.let {
            val bgColor = (it as? BackgroundColorHolder)?.bgColor
            if (bgColor != null) {
                sheet.context?.getColorFromData(bgColor)!!
            } else {
                ResourceUtils.getColor(R.color.sushi_white)
            }
        }
    }
}
