package app.ui.auth.login.otp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The login OTP page's state: whether the code is being verified and its error, and whether a new
 * code is being sent and its error.
 */
class OtpViewModel : ViewModel() {
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val resendLoading = MutableLiveData<Boolean>()
    @JvmField val resendError = MutableLiveData<String>()
}
