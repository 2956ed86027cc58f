/*
 * Opens phone verification when an activation submit response arrives that carries a
 * verificationModel. A null emission, a detached fragment, a finishing or destroyed activity, or a
 * response without a model all do nothing.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.Observer
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class PhoneVerificationObserver<T>(val fragment: EditionCardTrackingFragment): Observer<T> {
    override fun onChanged(it: T) {
        (it as EditionCardActivationSubmitResponse?)?.let {
            with(fragment) {
                val fragmentActivity = if (isAdded) activity else null
                fragmentActivity?.let { baseActivity ->
                    if (baseActivity.isFinishing.not() and baseActivity.isDestroyed.not()) {
                        // Records under card_activation_shortcut_flow the value of
                        // viewModel.intermediateItemUpdateLD at the time of the emission. This is
                        // the same flag that makes ButtonClickListener request an OTP.
                        it.verificationModel?.let { verificationModel ->
                            val extraData = hashMapOf<String, Any?>(
                                "card_activation_shortcut_flow" to viewModel.intermediateItemUpdateLD
                            )
                            // 9779 is the request code for the phone verification result
                            EditionDeeplinkRouter.showPhoneVerification(
                                baseActivity,
                                9779,
                                verificationModel,
                                extraData
                            )
                        }
                    }
                }
            }
        }
    }
}
