package app.base.sdk.payments.config

/**
 * The payment SDK's build configuration, one per process. The pay-at-restaurant cart asks for it
 * before it names the SDK version it sends; the membership cart's calls send its app type.
 */
class AppConfig private constructor() {
    /** The app's type as its calls name it ("app_type"). */
    @JvmField
    val appType: String = "zomato_android_v2"

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
