/*
 * Starts an e-mail change when the user taps send. It logs an analytics event, reads the typed
 * address and asks the view model to send an OTP there, passing the hash from the earlier verify
 * response. The returned LiveData is observed with the fragment as owner. On SUCCESS the response
 * is marked as e-mail verification and Otp2FAFragment opens with the address under "new_email"; on
 * ERROR the server message is shown.
 */
package app.profile.twofa.ui

import android.os.Bundle
import android.view.View

import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.zomato.commons.network.Resource

import app.analytics.AnalyticsTracker

import app.auth.social.ListUtils

import app.ui.atomic.common.binding.view.ViewBindingAdapters

/**
 * Sends an OTP to the entered e-mail and opens the OTP screen once it was sent.
 */
class SendOtpClickListener(private val fragment: UpdateContact2FAFragment) : View.OnClickListener {
    override fun onClick(v: android.view.View) {
        AnalyticsTracker.trackEvent(
            "send_otp_to_new_email", "edit_profile_page", "", "", "button_tap"
        )
        // A missing field or text becomes an empty string below, so the request is still sent.
        val sentEmail = fragment.binding?.inputField?.editText?.text?.toString()
        fragment.viewModel
            .initiateEmail(
                sentEmail ?: "",
                fragment.viewModel.verify2FAResponse?.results?.hash ?: ""
            )
            .observe(fragment) { resource ->
                fragment.binding?.progressBar?.let { ViewBindingAdapters.setVisible(it, resource.status == Resource.Status.LOADING) }
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val data = resource.data
                        // Changes the response object in place; a null data or sfaResults skips
                        // it.
                        data?.sfaResults?.authVerificationType = "email"
                        val activity = fragment.requireActivity() as? Profile2FAActivity
                        // Uses the address read at click time, so the OTP screen gets the
                        // address the OTP was sent to, not edits made during loading.
                        val email = sentEmail
                        activity?.replaceFragment(
                            Otp2FAFragment().also {
                                // Same key SuccessDismissRunnable later uses for the result extra.
                                it.arguments = Bundle().apply { putString("new_email", email) }
                            },
                            true
                        )
                    }
                    Resource.Status.ERROR -> {
                        ListUtils.showError(fragment.requireContext(), resource.message)
                    }
                    else -> {}
                }
            }
    }
}
