/*
 * Shows a six-character code entry screen that either verifies a two-factor code or, when a
 * "new_email" argument is present, confirms a change to that e-mail address. On inflation it
 * reuses the initiate response already held by the activity-scoped Profile2FAVM, or requests one,
 * and then fills the toolbar, texts and input type and starts a countdown that keeps resend
 * disabled until it ends. A code reaches the field either by typing or through a local broadcast
 * carrying an SMS text, and reaching six characters submits it at once. Submit and resend both
 * branch on whether newEmail is empty to pick the 2FA calls or the e-mail calls.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVM
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import app.analytics.AnalyticsTracker
import app.common.extensions.showIf
import app.binding.Profile2FABinding as cartVoucherDataProvider
import app.profile.twofa.ui.OtpFocusRunnable
import app.profile.twofa.ui.OtpStateObserver
import app.profile.twofa.ui.OtpSuccessObserver
import common.utils.showToast
import app.core.ui.common.services.client.ResourceWriter
import app.ui.util2.TextChangeListener
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.actions.api.OrderUtils
import unnamed.Otp2FAResourceObserver
import java.util.concurrent.TimeUnit

class Otp2FAFragment : LazyStubFragment() {
    @JvmField
    var binding: cartVoucherDataProvider? = null
    /**
     * Only one countdown runs at a time: startResendTimer cancels the previous timer before
     * replacing it, and onDestroy cancels it.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Set from the arguments in onViewInflated; when it is null or empty, submit and resend use
     * the 2FA calls, otherwise the e-mail calls.
     */
    var newEmail: String? = null

    /**
     * Scoped to the activity, so pendingHash and the stored initiate and verify responses are
     * shared with the rest of the activity; lazy, so requireActivity runs only on first use, after
     * attachment.
     */
    private val viewModel: Profile2FAVM by lazy {
        ViewModelProvider(requireActivity(), Profile2FAVMFactory()).get(Profile2FAVM::class.java)
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try{
                val message = intent.extras?.getString("verification_message")
                if(!message.isNullOrEmpty()){
                    // Each candidate is trimmed and checked again for exactly six characters, and
                    // only the first that passes is used; setting it fires the text listener,
                    // which submits automatically.
                    val extractedMessages = OrderUtils.extractNumbersOfLength(message, 6)
                    if(extractedMessages.size > 0){
                        for (i in 0..extractedMessages.size - 1){
                            if(extractedMessages[i].trim { it <= ' ' }.length == 6){
                                binding?.otpEditText?.setText(extractedMessages[i].trim { it <= ' ' })
                                return
                            }
                        }
                    }
                }
            } catch (e: Exception){
                // A failure while reading the message or filling the field is logged and
                // swallowed, so a bad broadcast does not crash the screen.
                ZCrashLogger.logException(e)
            }
        }
    }

    /**
     * Does nothing for a null response; e.g. if timeoutMillis were 30000, the timer text starts at
     * the formatted value of 30 seconds before the countdown takes over.
     */
    fun populateUi(response: Initiate2FAResponse?) {
        response?.run {
            binding?.toolbar?.title = header?.title?.text
            binding?.titleTextView?.setTextData(ZTextData.Companion.create(14, title))
            binding?.subtitleTextView?.setTextData(ZTextData.Companion.create(14, subtitle))
            binding?.submitButton?.text = button?.text
            binding?.timerTextView?.text = ViewUtils.formatSeconds(TimeUnit.MILLISECONDS.toSeconds(Profile2FAActivity.timeoutMillis).toInt())
            startResendTimer()
            // Submit starts disabled; the text listener enables it only at exactly six characters.
            binding?.submitButton?.isEnabled = false

            // Read from the view model's stored response, not the parameter; any value other than
            // "email" or "phone" leaves the inflated input type unchanged.
            val authVerificationType = viewModel.initiate2FAResponse?.sfaResults?.authVerificationType
            when (authVerificationType) {
                "email" -> binding?.otpEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                "phone" -> binding?.otpEditText?.inputType = InputType.TYPE_CLASS_NUMBER
            }

            binding?.otpEditText?.run {
                post(OtpFocusRunnable(this@Otp2FAFragment))
            }

            // Action 0 is resend; the response passed in is the receiver of run, the one being
            // displayed.
            binding?.resendTextView?.setOnClickListener(ActionClickListener(0, this@Otp2FAFragment, this))

            binding?.toolbar?.apply {
                // The final title comes from the view model's header, replacing the one set from
                // the parameter above.
                this.title = viewModel.initiate2FAResponse?.header?.title?.text
                // Action 1 sends the activity back.
                setNavigationOnClickListener(ActionClickListener(1, this@Otp2FAFragment, this@run))
            }
        }

    }

    override fun getLayoutResourceId(): Int =
        R.layout.otp_2fa_view

    override fun createViewBinding(view: View) = cartVoucherDataProvider.bind(view)

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        activity ?: return
        // Every later access is null-safe because onDestroy clears binding while timers or
        // observers may still fire.
        binding = viewBinding as cartVoucherDataProvider?
        binding?.setLifecycleOwner(this)
        this.newEmail = arguments?.getString("new_email")

        if (viewModel.initiate2FAResponse != null) {
            populateUi(viewModel.initiate2FAResponse)
        } else {
            // The first request sends null message id and call flag, while resend sends the stored
            // ones; a missing pendingHash goes out as an empty string.
            viewModel.initiateSFA(null, null, viewModel.pendingHash ?: "")
                .observe(this, Observer {
                    // The progress bar is visible only while the status is LOADING.
                    binding?.progressBar?.showIf(it.status == Resource.Status.LOADING)
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            val response = it.data as Initiate2FAResponse?
                            populateUi(response)
                        }
                        Resource.Status.ERROR -> {
                            requireContext().showToast(it.message)
                        }
                        //skipping Loading case as already handled
                        else -> {

                        }
                    }
                })
        }

        // Every change re-binds the submit click to the latest text; e.g. "12345" leaves the
        // button disabled, while "123456" enables it and submits immediately without a tap.
        val textChangeListener: (String)  -> Unit = { otp ->
            binding?.submitButton?.apply {
                isEnabled = otp.length == 6
            }
            if (otp.length == 6) {
                submitOtp(this@Otp2FAFragment, otp)
            }

            binding?.submitButton?.setOnClickListener {
                submitOtp(this@Otp2FAFragment, otp)
            }

        }
        binding?.otpEditText?.addTextChangedListener(TextChangeListener(textChangeListener))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling first stops onTick and onFinish from touching views after binding is cleared.
        resendTimer?.cancel()
        binding = null

        // Uses the same application-context LocalBroadcastManager as the registration in
        // onActivityCreated.
        LocalBroadcastManager.getInstance(ZomatoApp.getInstance().applicationContext).unregisterReceiver(smsReceiver)
        KeyboardPaddingHelper.hideKeyboard(activity)
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ResourceWriter.write(activity, null)
        // Listens for the "sms-phone-verification-message" action that smsReceiver parses.
        LocalBroadcastManager.getInstance(ZomatoApp.getInstance().applicationContext).registerReceiver(smsReceiver,
                IntentFilter("sms-phone-verification-message")
        )
    }

    /**
     * Disables resend and greys it out, then ticks every 1000 ms to show the remaining seconds;
     * when the countdown finishes it hides the timer, enables resend in red and sets its text to
     * the resend string.
     */
    fun startResendTimer() {
        binding?.resendTextView?.run {
            isEnabled = false
            setTextColor(ResourceUtils.getColor(R.color.grey11))
        }

        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(Profile2FAActivity.timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.timerTextView?.showIf(true)
                binding?.timerTextView?.text = ViewUtils.formatSeconds(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
            }

            override fun onFinish() {
                binding?.timerTextView?.showIf(false)
                binding?.resendTextView?.run {
                    isEnabled = true
                    setTextColor(ResourceUtils.getColor(R.color.sushi_red))
                    text = ResourceUtils.getString(R.string.resend_otp)
                }
            }

        }.start()

    }

    /**
     * The integer selects the behaviour: 0 is resend and 1 is back navigation.
     */
    class ActionClickListener(
        private val action: Int,
        private val fragment: Otp2FAFragment,
        private val response: Initiate2FAResponse
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (action) {
                0 -> {
                    // Without a new e-mail, it re-initiates 2FA with the stored messageUUID and
                    // makeCall; otherwise it re-initiates the e-mail flow with the stored initiate
                    // hash; the observers are tagged 0 and 1 respectively.
                    if (fragment.newEmail.isNullOrEmpty()) {
                        fragment.viewModel.initiate2FAResponse?.run {
                            fragment.viewModel.initiateSFA(
                                sfaResults?.messageUUID,
                                sfaResults?.makeCall,
                                fragment.viewModel.pendingHash ?: ""
                            ).observe(fragment, Otp2FAResourceObserver<Any>(0, fragment))
                        }
                    } else {
                        fragment.viewModel.initiateEmail(
                            fragment.newEmail,
                            fragment.viewModel.initiate2FAResponse?.sfaResults?.hash ?: ""
                        ).observe(fragment, Otp2FAResourceObserver<Any>(1, fragment))
                    }
                }
                1 -> {
                    fragment.activity?.onBackPressed()
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /** The code screen; with [newEmail] the code confirms a change of e-mail to it. */
        @JvmStatic
        fun newInstance(newEmail: String?): Otp2FAFragment = Otp2FAFragment().also {
            // A null argument is stored as null, so newEmail reads back null and the plain 2FA
            // flow runs.
            it.arguments = Bundle().apply { putString("new_email", newEmail) }
        }

        private fun submitOtp(fragment: Otp2FAFragment, otp: String?) {
            // Without a new email the 2FA code itself is verified,
            // otherwise the code confirms the email address change
            if (fragment.newEmail.isNullOrEmpty()) {
                // A null code is sent as an empty string, and the hash comes from the initiate
                // response.
                fragment.viewModel.verifySFA(otp ?: "", fragment.viewModel.initiate2FAResponse?.sfaResults?.hash ?: "")
                    .observe(fragment, OtpStateObserver(fragment))
                // Each branch logs a button_tap event on edit_profile_page under its own event
                // name.
                AnalyticsTracker.trackEvent(
                    "verify_email_with_otp", "edit_profile_page",
                    "", "", "button_tap"
                )
            } else {
                // The hash here comes from the stored verify2FAResponse, not the initiate
                // response; an empty string is sent when it is absent.
                fragment.viewModel.updateEmail(otp, fragment.newEmail, fragment.viewModel.verify2FAResponse?.results?.hash ?: "")
                    .observe(fragment, OtpSuccessObserver(fragment))
                AnalyticsTracker.trackEvent(
                    "verify_new_email_with_otp", "edit_profile_page",
                    "", "", "button_tap"
                )
            }
        }
    }
}
