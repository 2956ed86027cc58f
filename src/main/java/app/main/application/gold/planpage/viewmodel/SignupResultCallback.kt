package app.main.application.gold.planpage.viewmodel

import app.gold.planpage.GoldPlanPagePresenter
import app.http.Callback
import app.signup.SignupResponse

/**
 * The plan page's signup result: a "success" status reloads the plans; any message the server
 * sends is shown as a toast.
 */
class SignupResultCallback(private val presenter: GoldPlanPagePresenter) : Callback<SignupResponse> {
    override fun onSuccess(response: SignupResponse) {
        response.message?.takeIf { it.isNotBlank() }?.let { presenter.viewCommunicator?.showToast(it) }
        if (response.status == "success") presenter.refreshPlans()
    }

    override fun onFailure(t: Throwable?) {
        presenter.viewCommunicator?.hideLoadingState()
    }
}
