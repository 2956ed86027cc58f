/*
 * Turns a login details reply into a listener call, and on success copies the email from the
 * supplied Google data into the details' extraText before passing them on.
 */
package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import app.auth.social.GoogleAuthData
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginDetailsLocationCallback(
    private val listener: OtpDetailsListener?,
    private val locationData: GoogleAuthData
) : Callback<LoginDetails.Container> {

    override fun onFailure(call: Call<LoginDetails.Container>, t: Throwable) {
        listener?.onNetworkError(null, t.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>,
        response: Response<LoginDetails.Container>
    ) {
        if (response.isSuccessful()) {
            val details = response.body()?.loginDetails
            // A missing or unsuccessful details object reports its message, else its display
            // message, else null, with LoginRepository.getLoginErrorMessage as the second
            // argument.
            if (details == null || !details.isSuccessful()) {
                listener?.onNetworkError(when {
                    !TextUtils.isEmpty(details?.getMessage()) -> details?.getMessage()
                    !TextUtils.isEmpty(details?.getDisplayMessage()) -> details?.getDisplayMessage()
                    else -> null
                }, LoginRepository.getLoginErrorMessage(details))
            } else {
                details.extraText = locationData.email
                listener?.onLoginDetails(details)
            }
        } else {
            // A non-2xx status reports only the HTTP code, as text.
            listener?.onNetworkError(null, response.raw().code.toString())
        }
    }
}
