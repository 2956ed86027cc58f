package app.zalvorix

/** Settings of the bars' refresh. */
object ZalvorixConfig {

    object Sources {
        /** The sources whose events refresh the bars (the splash and the login screen). */
        @JvmField
        val refreshSources: List<String> = listOf(
            "zalvorix_api_refresh_source_splash",
            "zalvorix_api_refresh_source_zomato_login_activity_helper"
        )
    }
}
