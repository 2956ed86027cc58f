/*
 * Cancel just dismisses the dialog; confirm first passes the item's first value and its index to
 * the fragment's repo view.
 */
package app.menucart.callbacks

import app.ui.dialog.ZCustomDialog
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment

class CustomisationDialogListener (private val fragment: EDVCustomisationFragment, private val indexedData: EDVIndexedData<*>) : ZCustomDialog.ActionListener {

    override fun onNegativeActionClicked(dialog: ZCustomDialog){
        dialog.dismiss()
    }

    override fun onPositiveActionClicked(dialog: ZCustomDialog){
        // Data must be a Pair with a String first element or the cast throws; a null repoView
        // skips the call but the dialog still closes.
        fragment.repoView?.onDialogConfirmed((indexedData.data as Pair<*, *>).first as String, indexedData.index)
        dialog.dismiss()
    }
}
