/*
 * Binds an observed header model to the sheet's header container, title, subtitle and back-button
 * icon. A null header hides the container, but every binding below still runs, with null title,
 * subtitle and icon values. So the header views are rebound on each change whether or not they are
 * visible.
 */
package app.genericform.sheet

import android.view.View
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class HeaderObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        (o as GenericFormBottomSheetData.Header?).run {
            // Visibility is set before the bindings and does not depend on them, so a GONE header
            // still receives text and icon data.
            sheet.view?.findViewById<View>(R.id.header)!!.visibility =
                (if (this != null) View.VISIBLE else View.GONE)

            // The details string is passed along with the possibly null title, so this call
            // receives a non-null string even when the header is null.
            sheet.view?.findViewById<ZTextView>(R.id.title).setTextData(
                ZTextData.create(
                    26,
                    this?.title,
                    ResourceUtils.getString(R.string.details),
                )
            )

            // The subtitle is drawn in grey 600 and has no fallback string, unlike the title.
            sheet.view?.findViewById<ZTextView>(R.id.subtitle).setTextData(
                ZTextData.create(
                    13,
                    this?.subtitle,
                    colorResId = R.color.sushi_grey_600
                )
            )

            sheet.view?.findViewById<ZIconFontTextView>(R.id.backButton).setIconData(
                ZIconData.create(this?.leftIcon)
            )
        }
    }
}
