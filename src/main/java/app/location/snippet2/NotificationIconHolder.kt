/*
 * Binds an icon-font glyph, its colour, an optional tag and a notification dot into an inflated
 * view. The constructor styles the dot once as a red shape with a white stroke. bindIcon then
 * shows or hides the glyph for each item and finishes by applying the dot flag through
 * setDotVisible, which can also be called on its own to toggle only the dot.
 */
package app.location.snippet2

import android.view.View
import com.zomato.ui.android.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke

class NotificationIconHolder(
    val itemView: View
) {

    init {
        val radius = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        // All eight radii are equal, one x/y pair per corner, so every corner gets the same
        // rounding.
        itemView.findViewById<View>(R.id.notification_dot).setBackgroundWithCornersAndStroke(
            color = itemView.resources.getColor(R.color.sushi_red_500),
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            strokeColor = itemView.resources.getColor(R.color.sushi_white),
            width = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )
    }

    fun bindIcon(iconData: IconData?, showDot: Boolean) {
        if (iconData != null) {
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.VISIBLE
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconData.code
            val colorData = iconData.color
            if (colorData != null) {
                // The colour is applied only when both the colour data and the resolved colour are
                // non-null; otherwise the glyph keeps its previous text colour.
                val color = itemView.context?.getColorFromData(colorData)
                if (color != null) {
                    itemView.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
                }
            }
            // Only layouts that contain an icon_tag view receive the tag data.
            if (itemView.findViewById<ZTag>(R.id.icon_tag)!=null) {
                itemView.findViewById<ZTag>(R.id.icon_tag)?.setZTagDataWithVisibility(ZTagData.create(iconData.tagData))
            } else {
                itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.VISIBLE
            }
        } else {
            // A null icon removes the glyph from the layout with GONE rather than leaving empty
            // space.
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.GONE
        }
        setDotVisible(showDot)
    }

    fun setDotVisible(showDot: Boolean) {
        itemView.findViewById<View>(R.id.notification_dot).visibility = if (showDot) View.VISIBLE else View.GONE
    }
}
