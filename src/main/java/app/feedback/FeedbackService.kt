package app.feedback

/**
 * The feedback API: the gold FAQ page builds its feedback repository on it (through the Retrofit
 * helper), and the order tracking page's controller names it as the kind of permission request it
 * may be asked to handle.
 */
interface FeedbackService {
    /** The awards FAQ page; the query carries the page's parameters. */
    @retrofit2.http.GET("awards/faq-page")
    fun fetchFaqPage(
        @retrofit2.http.QueryMap params: Map<String, String>
    ): retrofit2.Call<com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer>
}
