/*
 * Holds the login network calls built on one Retrofit LoginApi service: each call signals onStart,
 * enqueues the request and turns the reply into listener callbacks. It also formats the fallback
 * error texts used by the details callbacks and holds language LiveData that AllowedLoginsCallback
 * fills. Errors go to onNetworkError with either a server message or transport text such as an
 * HTTP code.
 */
package app.login2

import android.text.TextUtils
import app.auth.token.NetworkUtils
import app.auth.listeners.OtpDetailsListener
import app.auth.listeners.OtpVerificationListener
import app.login.model.CreateUserRequest
import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.MutableLiveData

internal object LoginRepository {

    /**
     * Created once when the object is first accessed; loginApi exposes the same instance to Java
     * as a plain field.
     */
    private val api: LoginApi = RetrofitHelper.createService(LoginApi::class.java)
    @JvmField val loginApi: LoginApi = api
    /**
     * Fallback texts returned by getLoginErrorMessage when details are null or carry no message.
     */
    private val loginDetailsNullMessage = "LoginDetailsNull"
    private val statusZeroMessage = "LoginDetailsStatusZero"

    /**
     * Links the account identified by hash to the given social credentials. The listener must be a
     * non-null LoginOtpCallback2, since onStart is called through that cast.
     */
    fun loginWithHash(
        hash: String,
        facebookData: FacebookAuthData?,
        googleData: GoogleAuthData?,
        listener: OtpDetailsListener?
    ) {
        (listener as LoginOtpCallback2<*>).onStart()

        // Missing social data is sent as empty strings and false, so a Google-only call sends an
        // empty access token and empty permissions.
        val accessToken: String = facebookData?.accessToken ?: ""
        val permissions: String = facebookData?.permissions ?: ""
        val idToken: String = googleData?.idToken ?: ""
        val emailVerified: Boolean = googleData?.verified ?: false
        val params = NetworkUtils.getVersionMap()

        api.linkUser(hash, accessToken, permissions, idToken, emailVerified, params)
            .enqueue(object : Callback<LoginOTPVerificationResponse> {
                override fun onFailure(
                    call: Call<LoginOTPVerificationResponse>,
                    t: Throwable?
                ) {
                    listener?.onNetworkError(null, t?.message)
                }

                override fun onResponse(
                    call: Call<LoginOTPVerificationResponse>,
                    response: Response<LoginOTPVerificationResponse>
                ) {
                    if (response.isSuccessful()) {
                        // When isSuccessful() is true but the body is null, the listener is never told.
                        val body = response.body() ?: return
                        if (body.isSuccess) {
                            // A successful link is reported as LoginDetails built from the reply,
                            // with the email carried in extraText.
                            listener?.onLoginDetails(LoginDetails().apply {
                                setAccessToken(body.accessToken)
                                setId(body.id)
                                extraText = body.email
                                setName(body.name)
                                setThumb(body.thumb)
                            })
                        } else {
                            listener?.onNetworkError(body.message, null)
                        }
                    } else {
                        // Non-2xx: the HTTP code goes out as the second argument.
                        listener?.onNetworkError(null, response.raw().code.toString())
                    }
                }
            })
    }

    /** Creates the account behind [request]'s hash and signs it in; the listener hears the verified reply. */
    fun createUserAndLogin(request: CreateUserRequest, listener: OtpVerificationListener) {
        listener.onStart()
        api.createUser(request.hash, request.name, request.email, request.isWhatsAppConsentGiven, NetworkUtils.getVersionMap())
            .enqueue(object : Callback<LoginOTPVerificationResponse> {
                override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable?) {
                    listener.onNetworkError(null, t?.message)
                }

                override fun onResponse(
                    call: Call<LoginOTPVerificationResponse>,
                    response: Response<LoginOTPVerificationResponse>
                ) {
                    // The status is not checked: any reply without a body, which includes non-2xx
                    // replies in Retrofit, reports the status code as the second argument.
                    val body = response.body()
                    when {
                        body == null -> listener.onNetworkError(null, response.code().toString())
                        body.isSuccess -> listener.onOtpVerified(body)
                        else -> listener.onNetworkError(body.message, null)
                    }
                }
            })
    }

    /**
     * Requests a guest login and hands back its uuid through onSuccess.
     */
    fun fetchLoginConfig(listener: StringResultCallback) {
        listener.onStart()
        val params = NetworkUtils.getVersionMap()
        // If guestLogin returns null, nothing is enqueued and the listener only ever sees onStart.
        api.guestLogin(params)?.enqueue(object : Callback<ResponseWrapper> {
            override fun onFailure(call: Call<ResponseWrapper>?, t: Throwable?) {
                listener.onNetworkError(null, t?.message)
            }

            override fun onResponse(
                call: Call<ResponseWrapper>?,
                response: Response<ResponseWrapper>?
            ) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    listener.onNetworkError(null, response?.raw()?.code.toString())
                } else {
                    val data = response.body() ?: return
                    val status = data.response?.status
                    // Success needs status exactly "success" and a non-empty uuid; a status of
                    // "Success" or an empty uuid ends in onNetworkError(null, null).
                    if (data.response != null && status.equals("success") && !TextUtils.isEmpty(data.response?.uuid)) {
                        listener.onSuccess(data.response?.uuid!!)
                    } else {
                        listener.onNetworkError(null, null)
                    }
                }
            }
        })
    }

    /**
     * Prefers the message, then the display message: details with an empty message and display
     * message "Try again" yield "Try again", and both empty yield the status-zero text.
     */
    fun getLoginErrorMessage(details: LoginDetails?): String? {
        return if (details == null) {
            loginDetailsNullMessage
        } else when {
            !TextUtils.isEmpty(details.getMessage()) -> details.getMessage()
            !TextUtils.isEmpty(details.getDisplayMessage()) -> details.getDisplayMessage()
            else -> statusZeroMessage
        }
    }

    /**
     * Java-visible LiveData set by AllowedLoginsCallback from each usable allowed-logins reply.
     */
    @JvmField var languageData = MutableLiveData<List<LanguageData>>()
    @JvmField var showLangOptions = MutableLiveData<Boolean>()
    @JvmField var showLanguageBottomSheet = MutableLiveData<Boolean>()
}
