package app.base.mqtt

/** Credentials and keep-alive of a connect. */
data class ConnectOptions2(
    val userName: String? = null,
    val password: CharArray = CharArray(0),
    val keepAliveInterval: Int = 60
)
