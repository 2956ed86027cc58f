/*
 * Defines the closed set of login requests a caller can hand to the login flow. Each subclass
 * carries the payload for one step, and some also carry the listener that the handling code
 * reports back to. Because the class is sealed, a `when` over it sees every subclass;
 * LoginHelpers.toOauthLoginType uses this to map each request to an OauthLoginType.
 */
package login.flow

import app.auth.listeners.AuthCallbacks
import app.auth.listeners.AuthListener
import app.auth.listeners.AuthProfileListener
import app.auth.listeners.GenericAuthListener
import app.auth.listeners.OauthTokenListener
import app.auth.listeners.OtpVerificationListener
import app.auth.social.FacebookAuthData
import app.auth.social.GoogleAuthData
import app.login.model.CreateUserRequest
import app.login.model.OtpData
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import com.zomato.loginkit.model.LoginData

sealed class LoginAction {
    /**
     * Email - GetEmailOtp
     */
    class GetEmailOtp(
            val otpData: OtpData,
            val callback: AuthProfileListener,
            val autoSend: Boolean? = false
    ) : LoginAction()

    /**
     * Email - OTPLogin with otp
     */
    class EmailLoginWithOtp(val loginData: LoginData, val isSendOnly: Boolean) :
            LoginAction()

    /**
     * Email - Signup
     */
    class EmailSignup(val signUpData: SignUpWithOtpData) : LoginAction()

    /**
     * Actions for Social Login
     */
    class GoogleLogin(val googleAuthData: GoogleAuthData) : LoginAction()

    class FacebookLogin(val facebookAuthData: FacebookAuthData) : LoginAction()

    /**
     * Actions for Phone Login
     */
    class GetPhoneOtp(val sendOTPRequest: SendOtpRequest, val callback: GenericAuthListener) : LoginAction()

    /**
     * Carries no data, so every instance is interchangeable; toOauthLoginType still maps it to
     * VerifyPhoneOtp.
     */
    class VerifyPhoneOtp() : LoginAction()

    class CreateUser(val createUserRequest: CreateUserRequest, val callback: OtpVerificationListener) : LoginAction()

    /**
     * Actions for Verify Account
     */
    class GoogleVerifyAccount(val hash: String, val googleAuthData: GoogleAuthData) : LoginAction()

    class FacebookVerifyAccount(val hash: String, val facebookAuthData: FacebookAuthData) : LoginAction()

    /**
     * The callback is nullable here, unlike in the other requests that carry a listener, so
     * whatever handles this request must cope with a missing listener.
     */
    class EmailVerifyAccountSendOtp(
            val hash: String,
            val callback: AuthProfileListener?
    ) : LoginAction()

    class EmailVerifyAccountVerifyOtp(
            val hash: String,
            val token: String,
            val sendOnly: Boolean,
            val callback: OtpVerificationListener
    ) : LoginAction()

    /**
     * Nests another request, but toOauthLoginType has no branch for the wrapper itself, so it maps
     * to RefreshToken rather than to the type of the wrapped request.
     */
    class LoginActionWrapper(val loginActionRequest: LoginAction) : LoginAction()

    class Logout(val logoutUserCallback: AuthCallbacks) : LoginAction()

    /**
     * Maps to OauthLoginType.TokenMigration, which pairs with LoginRepository.migrateUser.
     */
    class TokenMigration(val migrationCallback: OauthTokenListener) : LoginAction()

    /**
     * A request that only reports its start to the given listener.
     */
    class CallbackAction(val callback: AuthListener) : LoginAction()
}
