package app.base.mqtt

/** Credentials and keep-alive of a connect. */
data class ConnectOptions2(
    val userName: String? = null,
    val password: CharArray = CharArray(0),
    val keepAliveInterval: Int = 60
) {
    /** The chat's form: the password as text. */
    constructor(userName: String?, password: String, keepAliveInterval: Int) :
        this(userName, password.toCharArray(), keepAliveInterval)
}
