/*
 * Converts a login details reply into onLoginDetails or onNetworkError on the optional listener.
 * Its onResponse takes non-null parameters, so there is no null-response branch.
 */
package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginDetailsSafeCallback(
    private val listener: OtpDetailsListener?
) : Callback<LoginDetails.Container> {

    override fun onFailure(call: Call<LoginDetails.Container>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    override fun onResponse(
        call: Call<LoginDetails.Container>,
        response: Response<LoginDetails.Container>
    ) {
        if (response.isSuccessful()) {
            val details = response.body()?.loginDetails

            // Both a missing details object and one whose isSuccessful() is false land in the
            // error branch.
            if (details != null && details.isSuccessful()) {
                listener?.onLoginDetails(details)
            } else {
                // Message first, then display message, then null; the second argument comes from
                // getLoginErrorMessage, which never returns an empty result.
                listener?.onNetworkError(
                    when {
                        !TextUtils.isEmpty(details?.getMessage()) -> details?.getMessage()
                        !TextUtils.isEmpty(details?.getDisplayMessage()) -> details?.getDisplayMessage()
                        else -> null
                    },
                    LoginRepository.getLoginErrorMessage(details)
                )
            }
        } else {
            // Non-2xx reply: the HTTP status code is the second argument.
            listener?.onNetworkError(
                null,
                response.raw().code.toString()
            )
        }
    }

}
