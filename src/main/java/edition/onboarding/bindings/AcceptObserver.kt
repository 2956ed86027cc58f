/*
 * Reflects the state of an accept request, wrapped in a Resource, onto the onboarding fragment.
 * While the request runs, the overlay shows loading and the card button is disabled. When the
 * request ends either way, both are restored. Success then passes the response's next action to
 * the deeplink navigator, and failure shows a toast.
 */
package edition.onboarding.bindings

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import app.edition.deeplink.EditionDeeplinkRouter

class AcceptObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val acceptResource = data as Resource<*>?
        acceptResource?.let {
            // 0: request done, 1: request failed, 2: request in progress
            when (acceptResource.status.ordinal) {
                0 -> {
                    fragment.updateOverlay(isLoading = false)
                    fragment.findCardButton()?.isEnabled = true
                    // Navigation happens only if a navigator is registered, the fragment still has
                    // an activity and the response carries a nextAction. Otherwise the screen is
                    // just unlocked.
                    EditionDeeplinkRouter.navigator?.let { navigator ->
                        fragment.activity?.let { activity ->
                            (acceptResource.data as EditionOnboardingAcceptResponse?)?.let { response ->
                                response.nextAction?.let { navigator.handleAction(activity, it, false) }
                            }
                        }
                    }
                }
                1 -> {
                    fragment.updateOverlay(isLoading = false)
                    fragment.findCardButton()?.isEnabled = true
                    // The server's message is shown when present, and the generic string is used
                    // only when it is null.
                    Toast.makeText(
                        fragment.activity,
                        acceptResource.message ?: fragment.getString(R.string.something_went_wrong_generic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                2 -> {
                    fragment.updateOverlay(isLoading = true)
                    fragment.findCardButton()?.isEnabled = false
                }
            }
        }
    }
}
