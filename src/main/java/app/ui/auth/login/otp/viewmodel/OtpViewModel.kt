package app.ui.auth.login.otp.viewmodel

import androidx.lifecycle.ViewModel
import q8.r.s

/**
 * The login OTP page's state: whether the code is being verified and its error, and whether a new
 * code is being sent and its error.
 */
class OtpViewModel : ViewModel() {
    @JvmField val loading = s<Boolean>()
    @JvmField val errorMessage = s<String>()
    @JvmField val resendLoading = s<Boolean>()
    @JvmField val resendError = s<String>()
}
