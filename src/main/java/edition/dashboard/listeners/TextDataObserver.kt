/*
 * Forwards each non-null emitted value, cast to TextData, to the fragment's listener via
 * setTextData. Null values are skipped, and so is the call when the listener is null.
 */
package edition.dashboard.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataObserver<T>(private val fragment: EditionDashboardFragment) : Observer<T>{
    override fun onChanged(textData: T) {
        when (textData) {
            null -> return
            else -> {
                fragment.listener?.setTextData(textData as TextData)
            }
        }
    }
}
