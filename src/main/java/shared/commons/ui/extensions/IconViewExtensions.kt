package shared.commons.ui.extensions

import android.widget.TextView
import com.library.zomato.ordering.R

/** Makes [view] the sheet's close icon: the cross glyph of the icon font. */
fun setupIconView(view: TextView) {
    view.text = view.context.getString(R.string.icon_font_cross)
}
