/*
 * Shows a confirmation dialog when popup data indexed to this customisation fragment is emitted.
 * The dialog's title and button labels come from the popup, and its button handling goes to a
 * CustomisationDialogListener.
 */
package app.menucart.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import app.ui.dialog.AlertDialogBuilder

class EdvPopupObserver<T>(
    val fragment: EDVCustomisationFragment,
    val liveDataHolder: LifecycleOwner?
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // The payload is a pair of an integer and the popup. Only the popup is read here, and the
        // whole indexed data goes to the listener.
        val data = t as EDVIndexedData<Pair<Int,PopupObject>>?
        if (data != null && fragment.index == data.index) {
            val popup = data.data.second
            val dialog = AlertDialogBuilder.Builder(fragment.activity)
            dialog.title = popup.title
            dialog.positiveButtonText = popup.btnLabel
            dialog.negativeButtonText = popup.cancelBtnLabel
            dialog.actionListener = CustomisationDialogListener(
                fragment,
                data
            )
            dialog.show()
        }
    }

}
