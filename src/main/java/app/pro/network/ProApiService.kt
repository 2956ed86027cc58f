package app.pro.network

import app.gold.data.GoldActivationEnvelope

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

interface ProApiService {

    /**
     * Both calls send an extra map of parameters alongside any named ones.
     */
    @f_2("red/check_activation_code")
    suspend fun checkActivationCode(@t("city_id") cityId: Int, @t("code") code: String, @u param: Map<String, String>): GoldActivationEnvelope

    @f_2("red/homepageV15")
    suspend fun fetchHomePage(@u param: Map<String, String>): ProHomePageData
}
