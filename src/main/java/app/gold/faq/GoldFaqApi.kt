package app.gold.faq

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call as d
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

interface GoldFaqApi {
    /**
     * faqId is sent under the tag_id query key.
     */
    @f_2("foodboard/faq-page")
    fun fetchFaqPage(
        @t("city_id") cityId: String?,
        @t("tag_id") faqId: String?,
        @u params: Map<String, String>
    ): d<GoldFaqResponseContainer>
}
