package app.gold.planpage

import app.actions.api.CartAnalytics
import app.gold.data.GoldActivationEnvelope
import app.membership.plans.rv.EnterCodeSnippetData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a code entered on the plan page: an applied code opens the cart with the plan it
 * gives; otherwise the code row shows the message. The row's spinner stops either way.
 */
class PromoCodeCallback(
    private val presenter: GoldPlanPagePresenter,
    private val row: EnterCodeSnippetData,
    private val code: String
) : Callback<GoldActivationEnvelope> {

    override fun onResponse(call: Call<GoldActivationEnvelope>, response: Response<GoldActivationEnvelope>) {
        val data = response.body()?.response
        row.isLoading = false
        if (data != null && data.status == "success") {
            row.errorText = ""
            val cart = data.data
            CartAnalytics.trackCodeApplied(code, data.message, true, cart.showCart == 1, presenter.currencyCode)
            if (cart.showCart == 1) presenter.openCartWithPlan(cart.planId, cart.amount, 0, false)
            else presenter.viewCommunicator?.showToast(data.message)
        } else {
            row.errorText = data?.message ?: ""
            CartAnalytics.trackCodeApplied(code, row.errorText, false, false, presenter.currencyCode)
        }
        presenter.refreshItem(row)
    }

    override fun onFailure(call: Call<GoldActivationEnvelope>, t: Throwable) {
        row.isLoading = false
        presenter.refreshItem(row)
    }
}
