/*
 * Handles clicks on the fragment's action button. A click action on viewModel.secondaryButton is
 * routed through the deeplink navigator. Failing that, when viewModel.intermediateItemUpdateLD is
 * set, an OTP generation request is sent, and ActivationSubmitCallback posts its reply to the
 * repository's formPostState.
 */
package edition.cardtracking.listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.misc.models.EditionOTPRequestModel

class ButtonClickListener(val fragment: EditionCardTrackingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            val clickAction = viewModel.secondaryButton?.clickAction
            if (clickAction != null) {
                // Nothing happens unless the fragment is attached and its activity is neither
                // finishing nor destroyed.
                val fragmentActivity = if (isAdded) activity else null

                fragmentActivity?.let { baseActivity: FragmentActivity ->
                    if (baseActivity.isFinishing.not() and baseActivity.isDestroyed.not()) {
                        EditionDeeplinkRouter.navigator?.let { navigator ->
                            navigator.handleAction(baseActivity, clickAction)
                        }
                    }
                }
            } else if (viewModel.intermediateItemUpdateLD) {
                (viewModel.pinRequired as? CardTrackingRepositoryImpl)?.run {
                    // Runs only when pinRequired is a CardTrackingRepositoryImpl. Loading is
                    // posted before the request is queued.
                    formPostState.postValue(Resource.loading())
                    service.generateOtp(
                        EditionDeeplinkRouter.getCardControlsOtpGeneratePath(),
                        EditionOTPRequestModel(null, null)
                    )
                        .enqueue(ActivationSubmitCallback(this))
                }
            }
        }
    }
}
