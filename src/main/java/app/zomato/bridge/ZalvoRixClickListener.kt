/*
 * Reacts to ZalvoRix item events. A tap on the item or on its action opens the item's deeplink,
 * the close button asks for confirmation before the saved cart is removed, and state changes are
 * ignored.
 */
package app.zomato.bridge

import com.application.zomato.R
import com.application.zomato.app.orderkit.SavedCartZalvorixProviderImpl
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.zalvorix.ZalvoRixData
import app.zalvorix.ZalvoRix
import app.core.ui.widgets.aerobar.AeroBarClickListener as ZalvoRixListener
import app.zalvorix.DeeplinkHandler
import app.ui.dialog.AlertDialogBuilder
import app.resources3.ResourceUtils
import app.utils.ActivityUtils
import java.util.Locale

class ZalvoRixClickListener(
    private val provider: SavedCartZalvorixProviderImpl,
    private val identifier: SavedCartIdentifier?
) : ZalvoRixListener {
    override fun onStateChanged(data: ZalvoRixData, state: Int) {}

    override fun onCloseClicked(zalvoRixData: ZalvoRixData) {
        val activity = ZalvoRix.getInstance().getActivity()
        // The dialog needs a live activity. When the one held by ZalvoRix is invalid, the click is
        // logged as an exception and no dialog appears.
        val invalid = ActivityUtils.isActivityInvalid(activity)
        if(!invalid) {
            val builder = AlertDialogBuilder.Builder(activity)
            builder.title = ResourceUtils.getString(R.string.swap_cart_title)
            builder.setMessage(R.string.swap_cart_desc)
            // Uppercased with the device locale, so a Turkish locale, for example, maps i to a
            // dotted İ.
            builder.negativeButtonText = ResourceUtils.getString(R.string.cancel).uppercase(Locale.getDefault())
            // Confirming runs SavedCartDialogListener, which carries out the removal.
            builder.actionListener = SavedCartDialogListener(identifier, zalvoRixData)
            builder.show().setCancelable(true)
        } else {
            ZCrashLogger.logException(Throwable("Zalvorix clicked when activity is destroyed"))
        }
    }

    override fun onZalvoRixClicked(zalvoRixData: ZalvoRixData) {
        DeeplinkHandler.openDeeplink(zalvoRixData.deeplink)
    }

    override fun onActionClicked(zalvoRixData: ZalvoRixData) {
        DeeplinkHandler.openDeeplink(zalvoRixData.deeplink)
    }
}
