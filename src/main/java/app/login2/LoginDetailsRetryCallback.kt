/*
 * Delivers a login details reply to the optional OTP listener, either as onLoginDetails for
 * successful details or as onNetworkError for every other outcome.
 */
package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginDetailsRetryCallback(private val listener: OtpDetailsListener?) :
    Callback<LoginDetails.Container> {

    override fun onFailure(call: Call<LoginDetails.Container>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>?,
        response: Response<LoginDetails.Container>?
    ) {
        // No response or a non-2xx status: only the HTTP code text is sent, as the second
        // argument, and it reads "null" when the response is missing.
        if (response == null || !response.isSuccessful()) {
            listener?.onNetworkError(null, response?.raw()?.code.toString())
        } else {
            val details = response.body()?.loginDetails
            if (details != null && details.isSuccessful()) {
                listener?.onLoginDetails(details)
            } else {
                // Unsuccessful or missing details pick the first non-empty of message and display
                // message, or null, and add the fallback text from LoginRepository.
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
