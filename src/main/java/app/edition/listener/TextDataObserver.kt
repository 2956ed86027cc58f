/*
 * Forwards each posted TextData to the fragment's listener. Values of other types, or a missing
 * listener, are dropped.
 */
package app.edition.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? TextData)?.let { data ->
            fragment.listener?.setTextData(data)
        }
    }
}
