/*
 * Handles the result of OTP verification for an e-mail change. The progress bar shows only while
 * LOADING. On SUCCESS it stores fragment.newEmail as the activity's entityType, shows a success
 * dialog filled from the response alert, and posts SuccessDismissRunnable, which after 1000 ms
 * dismisses the dialog and finishes the activity with that address as result. On ERROR it shows
 * the server message.
 */
package app.profile.twofa.ui

import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithFlags

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import app.auth.social.ListUtils

import app.ui.atomic.common.binding.view.ViewBindingAdapters

/**
 * Observes the OTP verification. Shows loading state; on success stores the new e-mail on the
 * activity and shows a success dialog that closes the screen after a second; on error shows the message.
 */
class OtpSuccessObserver<T>(private val fragment: Otp2FAFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<*>
        fragment.binding?.progressBar?.let { ViewBindingAdapters.setVisible(it, resource.status == Resource.Status.LOADING) }
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val activity = fragment.requireActivity() as? Profile2FAActivity ?: return
                // If data is null, null title and message are passed to the text views.
                val response = resource.data as Verify2FAResponse?
                activity.entityType = fragment.newEmail
                AlertDialog.Builder(activity).setView(R.layout.dialog_success).create().also { dialog ->
                    dialog.show()
                    dialog.findViewById<ZIconFontTextView>(R.id.ic_2fa_success)?.setText(R.string.icon_font_right)
                    dialog.findViewById<ZTextView>(R.id.tv_2fa_success_title)?.setTextDataWithFlags(
                        ZTextData.create(28, response?.alert?.title, colorRes = R.color.sushi_color_text_color_positive)
                    )
                    dialog.findViewById<ZTextView>(R.id.tv_2fa_success_subtitle)?.setTextDataWithFlags(
                        ZTextData.create(14, response?.alert?.message, colorRes = R.color.sushi_color_grey_600)
                    )
                    // Nothing is posted when the activity has no handler, so the automatic close
                    // depends on it.
                    activity.handler?.postDelayed(SuccessDismissRunnable(activity, dialog), 1000L)
                }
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
