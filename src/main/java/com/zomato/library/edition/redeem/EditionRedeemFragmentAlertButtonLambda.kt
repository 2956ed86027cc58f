/*
 * Handles a tap on an alert dialog button: when the button carries a click action and a deeplink
 * navigator is set, the action goes to that navigator with the held activity; otherwise nothing
 * happens.
 */
package com.zomato.library.edition.redeem

import androidx.fragment.app.FragmentActivity
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.jvm.internal.Lambda

class EditionRedeemFragmentAlertButtonLambda(
    private val activity: FragmentActivity
) : Lambda<Unit>(1), Function1<ButtonData?, Unit> {

    override fun invoke(data: ButtonData?) {
        data?.clickAction?.let {
            EditionDeeplinkRouter.navigator?.let { navigator ->
                navigator.handleAction(activity, it, false)
            }
        }
    }
}
