/*
 * Handles the link-account tap. It logs the choice, shows a progress dialog and asks the activity
 * for a login hash. When a profile comes back, it builds the OTP screen inside the activity's
 * LoginScreenHolder. First the response metadata is copied into the activity's otpState. The views
 * are then filled from that state, their click and OTP listeners are attached, a resend countdown
 * is started and the screen is animated in. All state lives on the activity: otpState,
 * otpViewHolder, countDownTimer and screenStack.
 */
package app.login2

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.auth.listeners.AuthProfileListener
import app.login.model.OtpResponse
import text.span.MarkdownParser
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity

/**
 * Keeps the activity for the whole flow. Every callback below reads and writes that activity's
 * views, dialog and state.
 */
class LinkAccountClickListener(private val activity: ZomatoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginAnalytics.trackCustomEvent("link_account_user_selection", "app_login", "", "email", "", "", "")

        // This dialog stays up until one of the callbacks dismisses it. onStart shows it again
        // with the sending-email text.
        activity.showProgressDialog(ResourceUtils.getString(R.string.login_status_text))


        // The hash comes from the activity's identifierHash. The result arrives through the three
        // callbacks of this anonymous listener.
        activity.fetchLoginHash(activity.identifierHash, object : AuthProfileListener {
            override fun onNetworkError(errorCode: String?, errorMessage: String?) {
                activity.dismissProgressDialog()
                // A null or empty error message dismisses the dialog and shows no toast.
                if (!TextUtils.isEmpty(errorMessage)) {
                    activity.showToastMessage(errorMessage)
                }
            }

            override fun onStart() {
                activity.showProgressDialog(ResourceUtils.getString(R.string.sending_email_popup_text))
            }

            override fun onProfile(otpResponse: OtpResponse) {
                // This copy must come first, because verifyMessage, otpMessage and retryInterval
                // below are all read from otpState.
                activity.otpState.copyFrom(otpResponse.metaData)

                activity.dismissProgressDialog()

                // Any other binding type only gets the dialog dismissed. No OTP screen is built
                // and no impression event is sent.
                if (activity.viewBinding is LoginScreenHolder) {
                    activity.screenStack.push(94)
                    val screenHolder = activity.viewBinding as LoginScreenHolder

                    // Inflate the OTP layout from its stub on first use
                    if (screenHolder.unusedView == null) {
                        val view = screenHolder.rootLayout.findViewById<View>(R.id.stub_otp)
                        // A ViewStub can be inflated only once. Later links reuse the stored
                        // unusedView instead of looking the stub up again.
                        screenHolder.unusedView = (view as ViewStub).inflate()
                    }
                    screenHolder.unusedView?.visibility = View.GONE
                    // A new OtpViewHolder is made on every link. Both the screen holder and the
                    // activity point to the same instance.
                    screenHolder.otpViewHolder = OtpViewHolder(screenHolder.unusedView)
                    activity.otpViewHolder = screenHolder.otpViewHolder

                    activity.otpViewHolder.secondaryButton.setOnClickListener(
                        ContinueClickListener(activity)
                    )

                    activity.otpViewHolder.iconView.setOnClickListener(
                        BackClickListener(activity)
                    )

                    activity.otpViewHolder.otpEditText.setOtpListener(
                        OtpCompletionEnableListener(activity)
                    )

                    activity.otpViewHolder.primaryButton.setOnClickListener(
                        OtpContinueClickListener(activity)
                    )

                    activity.otpViewHolder.titleView.setMovementMethod(
                        LinkMovementMethod.getInstance()
                    )

                    val otpEditText = activity.otpViewHolder.otpEditText
                    otpEditText.resetOtp()
                    otpEditText.setOnClickListener(
                        ShowKeyboardClickListener(activity)
                    )

                    // The title is parsed as markdown only when a verify message exists. Otherwise
                    // the title keeps whatever text it already had.
                    if (activity.otpState.verifyMessage != null) {
                        activity.otpViewHolder.titleView.setText(
                            MarkdownParser.parse(activity.otpState.verifyMessage, true)
                        )
                    }

                    activity.otpViewHolder.subtitleView.setText(
                        activity.otpState.otpMessage
                    )

                    screenHolder.mainRoot.setBackgroundColor(
                        ResourceUtils.getColor(R.color.sushi_mid_grey)
                    )

                    val retryButton = activity.otpViewHolder.secondaryButton
                    // The retry button starts disabled, and its text shows the full retry interval
                    // formatted by the activity.
                    retryButton.setText(
                        ResourceUtils.getFormattedVarargs(
                            R.string.retry_otp,
                            activity.formatTimer(activity.otpState.retryInterval)
                        )
                    )
                    retryButton.setEnabled(false)

                    // The interval is scaled by 1000 for the timer, with one tick every 1000. For
                    // example, a retryInterval of 30 gives a duration of 30000.
                    val duration = (activity.otpState.retryInterval * 1000).toLong()
                    val countDownTimer = activity.countDownTimer
                    // An existing timer is cancelled and then restarted below with the duration
                    // and button it was first built with. A new timer, using this duration, is
                    // created only when none exists.
                    if (countDownTimer != null) {
                        countDownTimer.cancel()
                    } else {
                        activity.countDownTimer = ResendOtpTimer(
                            activity,
                            duration,
                            1000,
                            retryButton
                        )
                    }
                    activity.countDownTimer?.start()

                    KeyboardPaddingHelper.toggleKeyboard(activity)

                    activity.getAnalytics().animateIn(
                        activity.otpViewHolder.rootView,
                        activity.screenHeight
                    )

                    // This impression is sent only after the whole OTP screen has been set up.
                    LoginAnalytics.trackCustomEvent("email_otp_verification_impression", "app_login", "", "", "", "", "")
                }
            }
        })
    }
}
