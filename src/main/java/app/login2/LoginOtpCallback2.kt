/*
 * Relays OTP login events from an OtpDetailsListener to a login activity held only weakly, and
 * tags each event with the login source given at construction. Every callback reads the weak
 * reference first and does nothing once it is empty. Network errors become a FailureData marked
 * NETWORK_CALL_FAILURE, with the request id passed through.
 */
package app.login2

import android.text.TextUtils
import app.login.BaseLoginActivity
import app.auth.json.ResourceHelper
import app.auth.listeners.OtpDetailsListener
import app.login.model.FailureData
import com.application.zomato.R
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import java.lang.ref.WeakReference

class LoginOtpCallback2<T: LoginOTPVerificationResponse> (
        val loginSource: LoginSource,
        activity: BaseLoginActivity<T>?
    ) : OtpDetailsListener {
        /**
         * Weak so this listener does not keep a finished activity alive; a null activity at
         * construction makes every callback a no-op.
         */
        var activityRef = WeakReference<BaseLoginActivity<T>>(activity)
        /**
         * Resolved once when the callback is built and reused for every error without its own
         * text.
         */
        var defaultErrorMessage = ResourceHelper.getStringResource(R.string.error_something_went_wrong)
        override fun onLoginDetails(loginDetails: LoginDetails) {
            activityRef.get()?.let {
                it.onLoginDetails(loginSource, loginDetails)
            }
        }
        override fun onStart() {
            // Only the login sources at ordinals 1 to 4 report the start
            when (loginSource.ordinal) {
                1, 2, 3, 4 -> {
                    activityRef.get()?.let {
                        it.onLoginStarted(loginSource)
                    }
                }
            }
        }

        override fun onNetworkError(message: String?, requestId: String?) {
            activityRef.get()?.let {
                it.onLoginVerified(
                    loginSource,
                    FailureData(
                        FailureReason.NETWORK_CALL_FAILURE,
                        null,
                        if (TextUtils.isEmpty(message)) defaultErrorMessage else message,
                        requestId
                    )
                )
            }
        }

}
