/*
 * Binds icon data to an icon-font text view by setting the icon code as its text and, when the
 * color resolves, its text color.
 */
package app.locale

import app.ui.binding.BaseBindingAdapter
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.getColorFromData

open class IconFontBinding : BaseBindingAdapter() {
    companion object {
        fun bindIcon(view: ZIconFontTextView?, data: IconData?) {
            if (view != null) {
                view.setText(data?.code)
                // If the color resolves to null, the view keeps its current text color.
                view.context.getColorFromData(data?.color)?.let {
                    view.setTextColor(it)
                }
            }
        }
    }
}
