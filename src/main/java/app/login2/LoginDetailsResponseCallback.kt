/*
 * Turns a login details reply into either onLoginDetails or onNetworkError on the optional
 * listener, passing successful details through unchanged.
 */
package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsResponseCallback(private val listener: OtpDetailsListener?) :
    Callback<LoginDetails.Container> {

    override fun onFailure(call: Call<LoginDetails.Container>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>?,
        response: Response<LoginDetails.Container>?
    ) {
        // A null response or a non-2xx status reports the HTTP code as the second argument; with
        // no response at all that text is "null".
        if (response == null || !response.isSuccessful()) {
            listener?.onNetworkError(null, response?.raw()?.code.toString())
        } else {
            val details = response.body()?.loginDetails
            if (details != null && details.isSuccessful()) {
                listener?.onLoginDetails(details)
            } else {
                // Failure inside a 2xx reply: the first argument is the message, then the display
                // message, then null; the second is the LoginRepository fallback text.
                listener?.onNetworkError(
                    when {
                        !TextUtils.isEmpty(details?.getMessage()) -> details?.getMessage()
                        !TextUtils.isEmpty(details?.getDisplayMessage()) -> details?.getDisplayMessage()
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
