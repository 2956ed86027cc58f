/*
 * Passes each posted ZEditionToolbarModel to the fragment's listener to set the toolbar. Other
 * values and a null listener are ignored.
 */
package app.edition.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ToolbarModelObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? ZEditionToolbarModel)?.let {
            fragment.listener?.setToolbarModel(it)
        }
    }
}
