package app.gold.faq

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import eb.d
import eb.f0.f_2
import eb.f0.t
import eb.f0.u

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
