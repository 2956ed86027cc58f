package app.base.sdk.payments.config

/**
 * The payment SDK's build configuration, one per process. The pay-at-restaurant cart asks for it
 * before it names the SDK version it sends.
 */
class AppConfig private constructor() {
    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
