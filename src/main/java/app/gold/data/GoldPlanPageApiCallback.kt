package app.gold.data

import app.gold.data.model.GoldPlanPageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the plan page's answer to [listener]: the page, or null when the call failed. */
class GoldPlanPageApiCallback(private val listener: Listener) : Callback<GoldPlanPageResponse> {
    interface Listener {
        fun onPlanPage(response: GoldPlanPageResponse?)
    }

    override fun onResponse(call: Call<GoldPlanPageResponse>, response: Response<GoldPlanPageResponse>) {
        listener.onPlanPage(if (response.isSuccessful) response.body() else null)
    }

    override fun onFailure(call: Call<GoldPlanPageResponse>, t: Throwable) {
        listener.onPlanPage(null)
    }
}
