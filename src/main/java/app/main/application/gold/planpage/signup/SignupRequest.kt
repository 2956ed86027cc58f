package app.main.application.gold.planpage.signup

import com.zomato.commons.network.retrofit.RetrofitHelper

/** Reaches the plan page's signup API. */
class SignupRequest {
    val service: SignupService = RetrofitHelper.createService(SignupService::class.java)
}
