package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import com.zomato.loginkit.model.LoginDetails
import eb.d
import eb.f_2
import eb.y

class LoginDetailsResponseCallback(private val listener: OtpDetailsListener?) :
    f_2<LoginDetails.Container> {

    override fun onFailure(call: d<LoginDetails.Container>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: d<LoginDetails.Container>?,
        response: y<LoginDetails.Container>?
    ) {
        // A null response or a false c() is reported with no user-facing first argument.
        if (response == null || !response.c()) {
            listener?.onNetworkError(null, response?.a?.e.toString())
        } else {
            val details = response.b?.loginDetails
            if (details != null && details.isSuccessful) {
                listener?.onLoginDetails(details)
            } else {
                // The first argument prefers message over displayMessage. The second comes from
                // getLoginErrorMessage, which never returns empty text.
                listener?.onNetworkError(
                    when {
                        !TextUtils.isEmpty(details?.message) -> details?.message
                        !TextUtils.isEmpty(details?.displayMessage) -> details?.displayMessage
                        else -> null
                    },
                    LoginRepository.getLoginErrorMessage(
                        details
                    )
                )
            }
        }
    }
}
