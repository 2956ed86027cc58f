package com.zomato.loginkit

/** The sign-in method a login step belongs to (reported to the login listeners). */
enum class LoginSource {
    OTP,
    EMAIL_LOGIN,
    EMAIL_SIGN_UP,
    GOOGLE,
    FACEBOOK
}
