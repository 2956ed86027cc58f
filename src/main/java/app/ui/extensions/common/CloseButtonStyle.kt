package app.ui.extensions.common

import android.util.TypedValue
import android.view.Gravity
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Styles a sheet's round close button: the cross icon, white, centred at the small icon size.
 * The button's background is set by the sheet.
 */
fun ZIconFontTextView.applyCloseButtonStyle() {
    setText(R.string.icon_font_cross)
    setTextColor(context.resources.getColor(R.color.sushi_white, context.theme))
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sushi_spacing_loose))
    gravity = Gravity.CENTER
}
