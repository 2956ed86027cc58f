/*
 * Drives a Google sign-in through LoginHelper against an in-memory LoginRepository, then checks
 * the order of repository calls and what reached the screen. Server logs each call as a string and
 * answers with a Retrofit success whose raw request URL is set to a chosen final URL, so
 * challenges and codes can be carried in that URL's query. Screen keeps the started sources, the
 * login details or the failure pair. signInWithGoogle starts the action and pumps the main looper
 * until details or a failure arrive, and the tests then compare the call log and the screen's
 * state.
 */
package com.zomato.loginkit.oauth

import android.app.Dialog
import android.os.Looper
import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import app.login.LoginActions
import app.login.model.BaseResponse2
import app.login.model.CreateUserRequest
import app.login.model.FailureData
import app.login.model.OauthTokenResponse
import app.login.model.OtpData
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import app.resources3.PrefsHelper
import com.google.gson.Gson
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.flow.LoginAction
import login.flow.LoginHelper
import login.flow.LoginRepository
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * The OAuth login kit as the login screen drives it (BaseLoginActivity hands each action to a
 * LoginHelper bound to the screen): a Google sign-in first gets a login challenge, then signs in,
 * follows consent and code redirects, and reports the token's login details to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OauthLoginKitTest {

    /** The login screen's side: what the kit reports. */
    private class Screen : LoginActions {
        /**
         * Each onLoginStarted call appends its source, so the first test can check that the start
         * was reported exactly once, for GOOGLE.
         */
        val started = mutableListOf<LoginSource?>()
        /**
         * Stays null until onLoginDetails runs; a non-null value ends the wait loop in
         * signInWithGoogle.
         */
        var details: LoginDetails? = null
        /**
         * Holds the source and FailureData from onLoginVerified, which both tests read as the
         * failure path; a non-null value also ends the wait loop.
         */
        var failure: Pair<LoginSource?, FailureData?>? = null
        override fun onLoginStarted(loginSource: LoginSource?) { started += loginSource }
        /**
         * Callbacks that no assertion reads are left empty.
         */
        override fun onLoginCancelled(loginSource: LoginSource?) {}
        override fun showDialog(dialog: Dialog) {}
        override fun onLoginDetails(loginSource: LoginSource?, loginDetails: LoginDetails?) { details = loginDetails }
        override fun onLoginVerified(loginSource: LoginSource?, authData: FailureData?) { failure = loginSource to authData }
        override fun onFacebookLogin(authData: FacebookAuthData) {}
        override fun onFacebookAuth(hash: String, authData: FacebookAuthData) {}
        override fun onGoogleAuthData(authData: GoogleAuthData) {}
        override fun onGoogleAuthWithHash(hash: String, authData: GoogleAuthData) {}
    }

    /** The OAuth server: each answer comes from the URL the request ended on, as after redirects. */
    private class Server(
        val challengeUrl: String = "https://auth.test/login?login_challenge=lc-1",
        val googleAnswer: RedirectResponse = redirect(true, "https://auth.test/after-google")
    ) : LoginRepository<LoginOTPVerificationResponse> {
        /**
         * The ordered trace compared by the first test: each method appends a label plus the
         * argument it received, e.g. fetchRedirect records "redirect " followed by the URL it was
         * asked to fetch.
         */
        val calls = mutableListOf<String>()

        /**
         * The body is empty, so the challenge can only come from challengeUrl as the request URL;
         * the default carries login_challenge=lc-1, and the second test passes a URL without that
         * query.
         */
        override suspend fun authorize(params: HashMap<String, String>): Response<ResponseBody?> {
            calls += "authorize"
            return answer("".toResponseBody(), challengeUrl)
        }

        /**
         * Records the id token, then returns googleAnswer; by default that is a successful
         * redirect to the after-google path, which the first test expects to be fetched next.
         */
        override suspend fun loginWithGoogle(googleAuthData: GoogleAuthData): Response<RedirectResponse?> {
            calls += "google " + googleAuthData.idToken
            return answer(googleAnswer, "https://auth.test/google")
        }

        /**
         * Ends on a consent URL with consent_challenge=cc-1, the value the first test expects
         * handed to giveConsent.
         */
        override suspend fun fetchRedirect(url: String): Response<ResponseBody> {
            calls += "redirect $url"
            return answer("".toResponseBody(), "https://auth.test/consent?consent_challenge=cc-1")
        }

        /**
         * Answers a successful redirect to the authorize path, which the first test expects to be
         * fetched through fetchUrl.
         */
        override suspend fun giveConsent(cc: String): Response<RedirectResponse?> {
            calls += "consent $cc"
            return answer(redirect(true, "https://auth.test/authorize"), "https://auth.test/consent")
        }

        /**
         * Ends on a callback URL with code=code-1, the value the first test expects handed to
         * exchangeAuthCode.
         */
        override suspend fun fetchUrl(url: String): Response<ResponseBody> {
            calls += "code $url"
            return answer("".toResponseBody(), "https://auth.test/callback?code=code-1")
        }

        /**
         * LoginDetails is built with Gson from JSON so its fields are filled through the same JSON
         * mapping; the access token embeds the received code, so "token-for-code-1" proves the
         * callback's code reached the exchange.
         */
        override suspend fun exchangeAuthCode(authCode: String): Response<LoginDetails> {
            calls += "token $authCode"
            val details = Gson().fromJson("""{"status":true,"access_token":"token-for-$authCode","name":"Asha"}""", LoginDetails::class.java)
            return answer(details, "https://auth.test/token")
        }

        /**
         * Every method outside the Google flow calls unused(), so any unexpected call fails the
         * test with an AssertionError.
         */
        override suspend fun verifyEmailOtp(loginData: LoginData): Response<RedirectResponse?> = unused()
        override suspend fun signUpWithEmail(signUpData: SignUpWithOtpData): Response<LoginDetails?> = unused()
        override suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse> = unused()
        override suspend fun logout(): Response<BaseResponse2?> = unused()
        override suspend fun migrateUser(): Response<RedirectResponse> = unused()
        override suspend fun sendPhoneOtp(sendOTPRequest: SendOtpRequest): Response<OtpStatusResponse> = unused()
        override suspend fun refreshToken(): Response<OauthTokenResponse?> = unused()
        override suspend fun sendLoginLink(email: String): Response<OtpResponse> = unused()
        override suspend fun initiateEmailLogin(otpData: OtpData): Response<OtpResponse> = unused()
        override suspend fun verifyOtpLink(hash: String, otp: String): Response<LoginOTPVerificationResponse?> = unused()
        override suspend fun verifyPhoneNumberOtp(otp: String, phone: String, countryId: String): Response<LoginOTPVerificationResponse?> = unused()
        override suspend fun loginWithFacebook(facebookAuthData: FacebookAuthData): Response<RedirectResponse?> = unused()
        override suspend fun linkSocialAccount(token: String, facebookAuthData: FacebookAuthData?, googleAuthData: GoogleAuthData?): Response<RedirectResponse> = unused()

        /**
         * Its Nothing return type lets this one helper stand in for every repository return type.
         */
        private fun unused(): Nothing = throw AssertionError("not part of a Google sign-in")
    }

    /**
     * onAction may return before the repository calls finish, so this loop alternates idling the
     * main looper with 20 ms sleeps until the screen has details or a failure, giving up after
     * 5000 ms and leaving the asserts to report what is missing.
     */
    private fun signInWithGoogle(screen: Screen, server: Server) {
        LoginHelper(screen, server).onAction(LoginAction.GoogleLogin(GoogleAuthData("id-token-1", "asha@example.com", true)))
        val end = System.currentTimeMillis() + 5000
        while (screen.details == null && screen.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle delivers any main-thread callbacks queued with the one that ended the
        // loop, before the asserts run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun googleSignInFollowsTheOauthStepsAndReportsTheTokensDetails() {
        val screen = Screen()
        val server = Server()
        signInWithGoogle(screen, server)

        // Each step uses a value from the previous answer: the Google redirect target is fetched,
        // cc-1 comes from the consent URL, the consent redirect is fetched for the code, and
        // code-1 from the callback URL is exchanged.
        assertEquals(
            listOf(
                "authorize", "google id-token-1", "redirect https://auth.test/after-google",
                "consent cc-1", "code https://auth.test/authorize", "token code-1"
            ),
            server.calls
        )
        assertEquals(listOf<LoginSource?>(LoginSource.GOOGLE), screen.started)
        assertEquals("Asha", screen.details!!.getName())
        assertEquals("token-for-code-1", screen.details!!.getAccessToken())
        // A successful sign-in must not also report a failure.
        assertNull(screen.failure)
    }

    @Test
    fun refusalsStopTheFlowAndReachTheScreenAsFailures() {
        // The server refuses the sign-in: its message is shown and its oauth flag is kept.
        PrefsHelper.putBoolean("oauth_enabled", true)
        val refused = Screen()
        // A refusal: status false, no redirect target, a message, and an oauth flag of false.
        val refusingServer = Server(googleAnswer = redirect(false, null, "Account blocked", oauthEnabled = false))
        signInWithGoogle(refused, refusingServer)
        assertEquals(LoginSource.GOOGLE, refused.failure!!.first)
        assertEquals("Account blocked", refused.failure!!.second!!.errorDescription)
        // The log stops at the Google call, so a false status means no redirect, consent or token
        // step is sent.
        assertEquals(listOf("authorize", "google id-token-1"), refusingServer.calls)
        // The flag was set to true first and is read with a default of true, so false can only
        // come from the refusal's isOauthEnabled being stored.
        assertFalse(PrefsHelper.getBoolean("oauth_enabled", true))
        assertNull(refused.details)

        // Without a login challenge the sign-in itself is never sent.
        val noChallenge = Screen()
        // The authorize answer ends on a URL without a login_challenge query.
        val server = Server(challengeUrl = "https://auth.test/login")
        signInWithGoogle(noChallenge, server)
        // Only authorize is logged: loginWithGoogle, which would throw if the flow reached it
        // without a challenge, is never called.
        assertEquals(listOf("authorize"), server.calls)
        assertEquals(LoginSource.GOOGLE, noChallenge.failure!!.first)
        assertNull(noChallenge.details)
    }

    companion object {
        /**
         * Builds the RedirectResponse answers; message and oauthEnabled default to null, so
         * successful answers leave them unset.
         */
        fun redirect(ok: Boolean, to: String?, message: String? = null, oauthEnabled: Boolean? = null) =
            RedirectResponse().apply {
                status = ok
                redirectTo = to
                this.message = message
                isOauthEnabled = oauthEnabled
            }

        /**
         * Wraps a body in a Retrofit success whose raw OkHttp response carries a request for
         * finalUrl; OkHttp's builder needs the request, protocol, code and message set before
         * build.
         */
        fun <T> answer(body: T, finalUrl: String): Response<T> = Response.success(
            body,
            okhttp3.Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url(finalUrl).build()).build()
        )
    }
}
