/*
 * When the alert is dismissed, passes its dismissedActionType to the fragment's handleAlertAction.
 * It uses false as the flag and passes no dialog, while the button listener passes true and the
 * dialog.
 */
package app.lornevio.cart.view

import android.content.DialogInterface
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDismissListener(
    private val fragment: ZomatoPayV2CartFragment,
    private val alertData: AlertActionData,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ZomatoPayV2CartFragment.handleAlertAction(
            fragment,
            false,
            alertData.dismissedActionType,
            null
        )
    }
}
