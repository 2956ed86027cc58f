package app.blocker

import app.resources3.PrefsHelper
import com.application.zomato.appblocker.AppStartResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the app-start answer to the blocker's data and keeps the request's country (read by the
 * login screen's phone field). The finished call is no longer pending; a failed one leaves the
 * data as it was, so the next resume fetches again.
 */
class AppStartCallback(private val repository: AppBlockerPresenter) : Callback<AppStartResponse> {

    override fun onResponse(call: Call<AppStartResponse>, response: Response<AppStartResponse>) {
        if (repository.pendingCall === call) repository.pendingCall = null
        val body = response.body() ?: return
        body.countryId?.let { PrefsHelper.putInt("app_start_countryId", it) }
        body.countryIsdCode?.let { PrefsHelper.putString("app_start_countryISDCode", it) }
        repository.onStartResponse(body)
    }

    override fun onFailure(call: Call<AppStartResponse>, t: Throwable) {
        if (repository.pendingCall === call) repository.pendingCall = null
    }
}
