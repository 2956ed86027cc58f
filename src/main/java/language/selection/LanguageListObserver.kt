/*
 * Pushes each emitted value into the sheet's adapter as a list of UniversalRvData rows, and does
 * nothing while the adapter is null.
 */
package language.selection

import androidx.lifecycle.Observer
import com.application.zomato.language.LanguageBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class LanguageListObserver<T>(val sheet: LanguageBottomSheet) : Observer<T> {
    override fun onChanged(content: T) {
        sheet.adapter?.setItems(content as List<UniversalRvData>)
    }
}
