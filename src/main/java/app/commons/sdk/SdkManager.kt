package app.commons.sdk

import app.resources3.PrefsHelper

/** Holds the SDK-wide handlers; the token handler keeps the device token the home call hands out. */
class SdkManager private constructor() {

    /** Receives a new device token and its type. */
    fun interface TokenHandler {
        fun updateToken(token: String?, tokenType: String?)
    }

    /** By default the token and its type are stored under "dv_token" / "dv_token_type". */
    var tokenHandler: TokenHandler? = TokenHandler { token, tokenType ->
        PrefsHelper.putString("dv_token", token)
        PrefsHelper.putString("dv_token_type", tokenType)
    }

    companion object {
        private val shared by lazy { SdkManager() }

        @JvmStatic
        fun getInstance(): SdkManager = shared
    }
}
