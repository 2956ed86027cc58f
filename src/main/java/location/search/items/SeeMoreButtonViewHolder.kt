/*
 * View holder for the see-more button. On each bind it draws the row's rounded, stroked background
 * and writes the title from SeeMoreButtonData into the collapsibleButton text view.
 */
package location.search.items

import android.view.View
import androidx.core.content.ContextCompat
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class SeeMoreButtonViewHolder(val itemView: View) : BaseItemViewHolder() {
    var item: SeeMoreButtonData? = null

    override fun setItem(item: Any?) {
        val data = item as SeeMoreButtonData?
        this.item = data
        // A null item is stored but leaves the view unchanged, so the previous styling and text
        // remain.
        if (data != null) {
            // Background and border colors come from the data. When getColorFromData returns null,
            // they fall back to the white and grey color resources. Corner radius and stroke width
            // come from the macro and pico spacing dimensions.
            setRoundedBackgroundWithStroke(
                itemView,
                getColorFromData(itemView.context, this.item?.bgColor)?.toInt() ?: ContextCompat.getColor(itemView.context, R.color.sushi_white),
                getPixelOffset(itemView.context, R.dimen.sushi_spacing_macro).toFloat(),
                getColorFromData(itemView.context, this.item?.borderColor)?.toInt() ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                getPixelOffset(itemView.context, R.dimen.sushi_spacing_pico)
            )
            // The text view is looked up on every bind rather than cached, and its title comes
            // straight from the data.
            itemView.findViewById<ZTextView>(R.id.collapsibleButton).setTextData(
                ZTextData.Companion.create(22, data.title)
            )
        }
    }
}
