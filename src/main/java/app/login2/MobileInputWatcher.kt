package app.login2

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.login.ZomatoActivity

/**
 * Keeps the mobile number typed on the login screen on the activity (trimmed); sendOtp checks it
 * when Send OTP is tapped.
 */
class MobileInputWatcher(@JvmField val activity: ZomatoActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phoneNumber = s?.toString()?.trim() ?: ""
    }

    override fun afterTextChanged(s: Editable?) {}
}
