/*
 * Names each OAuth login operation, used to tag session checks, redirects, token saves and
 * invalid-response reports.
 */
package com.zomato.loginkit.oauth

enum class OauthLoginType {
    GetEmailOtp, EmailLoginWithOtp, EmailSignup, GoogleLogin, FacebookLogin, GetPhoneOtp, VerifyPhoneOtp, CreateUser, GoogleVerifyAccount, FacebookVerifyAccount, EmailVerifyAccountSendOtp, EmailVerifyAccountVerifyOtp, TokenMigration, Logout, RefreshToken
}
