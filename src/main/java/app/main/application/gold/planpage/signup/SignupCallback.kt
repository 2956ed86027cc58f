package app.main.application.gold.planpage.signup

import app.http.Callback
import app.signup.SignupResponse
import retrofit2.Call
import retrofit2.Response

/** Hands the signup answer to [callback]: a body on success, a failure otherwise. */
class SignupCallback(private val callback: Callback<SignupResponse>) : retrofit2.Callback<SignupResponse> {
    override fun onResponse(call: Call<SignupResponse>, response: Response<SignupResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null)
    }

    override fun onFailure(call: Call<SignupResponse>, t: Throwable) {
        callback.onFailure(t)
    }
}
