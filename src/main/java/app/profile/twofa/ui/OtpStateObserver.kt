/*
 * Reacts to each Resource update of a request started from the OTP screen: the progress bar is
 * visible only while LOADING, SUCCESS swaps in UpdateContact2FAFragment through
 * Profile2FAActivity, and ERROR shows the server message.
 */
package app.profile.twofa.ui

import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.zomato.commons.network.Resource

import androidx.lifecycle.Observer

import app.auth.social.ListUtils

import app.ui.atomic.common.binding.view.ViewBindingAdapters

/**
 * Observes a request started from the OTP screen.
 * - LOADING: show progress bar
 * - SUCCESS: navigate to [UpdateContact2FAFragment]
 * - ERROR: show the error message
 */
class OtpStateObserver<T>(private val fragment: Otp2FAFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // T has no bound, so the observed LiveData must carry Resource values; anything else fails
        // this cast.
        val resource = t as Resource<*>
        fragment.binding?.progressBar?.let { ViewBindingAdapters.setVisible(it, resource.status == Resource.Status.LOADING) }
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // requireActivity throws if the fragment is detached; a host that is not a
                // Profile2FAActivity makes the success a no-op.
                val activity = fragment.requireActivity() as? Profile2FAActivity ?: return
                activity.replaceFragment(UpdateContact2FAFragment(), null)
                Unit
            }
            Resource.Status.ERROR -> {
                ListUtils.showError(fragment.requireContext(), resource.message)
                Unit
            }
            else -> Unit
        }
    }
}
