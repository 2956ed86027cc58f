/*
 * Renders each emitted text value into the sheet's bottom text view, as markdown or plain text,
 * and aligns it.
 */
package f.a.a.a.genericsheet

import android.view.Gravity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import androidx.lifecycle.Observer

class SheetBottomTextObserver<T>(private val sheet: GenericBottomSheet) : Observer<T> {
    override fun onChanged(it: T) {
        // Emitted values must be ZTextData, and the sheet's view must already exist for the
        // lookups below.
        val data = it as ZTextData
        sheet.requireView().findViewById<ZTextView>(R.id.bottom_text)
                .setMarkdownOrTextData(data)
        // Alignment falls back to centered when the data has none or it maps to no gravity.
        sheet.requireView().findViewById<ZTextView>(R.id.bottom_text).gravity =
                data.alignment?.getAlignmentGravity()
                        ?: Gravity.CENTER
    }
}
