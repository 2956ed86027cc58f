// Stand-in for Google sign-in (see ../../../common/ConnectionResult.kt).
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(val idTokenClientId: String?, val requestsEmail: Boolean, val requestsProfile: Boolean) {

    class Builder(base: GoogleSignInOptions) {
        private var idToken = base.idTokenClientId
        private var email = base.requestsEmail
        private var profile = base.requestsProfile

        fun requestIdToken(serverClientId: String): Builder { idToken = serverClientId; return this }
        fun requestEmail(): Builder { email = true; return this }
        fun requestProfile(): Builder { profile = true; return this }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(idToken, email, profile)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, false)
    }
}
