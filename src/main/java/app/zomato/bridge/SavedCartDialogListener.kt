/*
 * Handles the saved-cart dialog. Cancel just closes it. Confirm closes it, removes the cart for
 * the identifier from the cache, resets the shared menu and removes the ZalvoRix item for the
 * data.
 */
package app.zomato.bridge

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.zomato.ui.android.zalvorix.ZalvoRixData
import app.zalvorix.ZalvoRix
import app.ui.dialog.AlertDialogBuilder

class SavedCartDialogListener(private val identifier: SavedCartIdentifier?, private val data: ZalvoRixData): AlertDialogBuilder.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        zCustomDialog.dismiss()
        removeSavedCartFromCache(identifier)
        MenuSingleton.instance.resetMenu()
        ZalvoRix.getInstance().removeZalvoRix(data)
    }
}
