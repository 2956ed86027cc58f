package app.blocker

import app.uikit.presenter.BasePresenter
import com.application.zomato.appblocker.AppStartResponse
import retrofit2.Call

/**
 * What the app blocker knows of the app-start data: the last answer (and its blocker), whether
 * one arrived, the request in flight and who is told when it arrives.
 */
class AppBlockerPresenter {
    var startResponse: AppStartResponse? = null
    var blockerResponse: AppStartResponse.AppBlockerData? = null
    var hasResponded: Boolean = false
    var pendingCall: Call<AppStartResponse>? = null
    var listener: BasePresenter.BookingSummaryListener? = null

    /** Set once the blocker stopped listening; answers are still stored but nobody is told. */
    var isDetached: Boolean = false

    /** Stores an answer and tells the listener (unless detached). */
    fun onStartResponse(response: AppStartResponse) {
        startResponse = response
        blockerResponse = response.blocker
        hasResponded = true
        if (!isDetached) listener?.onStartLoaded()
    }
}
