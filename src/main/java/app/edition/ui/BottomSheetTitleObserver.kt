/*
 * Sets the sheet's submit footer text from observed TextData, wrapped with ZTextData.create. Any
 * other value reaches the footer as null instead of being skipped, and nothing happens when there
 * is no footer.
 */
package app.edition.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class BottomSheetTitleObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val data = it as? TextData
        sheet.submitFooter?.setTextData(ZTextData.create(13, data))
    }
}
