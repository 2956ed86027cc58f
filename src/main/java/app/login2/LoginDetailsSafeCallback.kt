package app.login2

import android.text.TextUtils
import app.auth.listeners.OtpDetailsListener
import com.zomato.loginkit.model.LoginDetails
import eb.d
import eb.f_2
import eb.y

internal class LoginDetailsSafeCallback(
    private val listener: OtpDetailsListener?
) : f_2<LoginDetails.Container> {

    override fun onFailure(call: d<LoginDetails.Container>?, t: Throwable?) {
        listener?.onNetworkError(null, t?.message)
    }

    /**
     * These parameters are non-null. If a caller passes null, Kotlin throws before the body runs.
     */
    override fun onResponse(
        call: d<LoginDetails.Container>,
        response: y<LoginDetails.Container>
    ) {
        // A null body or null loginDetails falls through to the error branch with
        // getLoginErrorMessage's fallback text.
        if (response.c()) {
            val details = response.b?.loginDetails

            if (details != null && details.isSuccessful) {
                listener?.onLoginDetails(details)
            } else {
                listener?.onNetworkError(
                    when {
                        !TextUtils.isEmpty(details?.message) -> details?.message
                        !TextUtils.isEmpty(details?.displayMessage) -> details?.displayMessage
                        else -> null
                    },
                    LoginRepository.getLoginErrorMessage(details)
                )
            }
        } else {
            listener?.onNetworkError(
                null,
                response.a.e.toString()
            )
        }
    }

}
