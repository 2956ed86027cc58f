package com.zomato.loginkit.oauth

import com.zomato.loginkit.common.Status
import app.login.kit.core.onLoginError
import app.login.kit.core.trackLoginFailure
import app.login.kit.core.trackLoginResponse
import app.login.LoginDependencies
import login.flow.LoginAction
import login.flow.LoginHelpers
import android.net.Uri
import android.util.Base64
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import app.analytics.AnalyticsEvent
import app.http.NetworkConfig
import app.resources3.PrefsHelper
import login.flow.LoginActionListener
import login.flow.LoginRepository
import app.kit.login.model.BaseResponse
import app.login.model.FailureData
import app.login.model.OauthRedirectBaseResponse
import app.login.model.OtpResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse
import app.auth.json.ResourceHelper
import app.login2.OauthUrls
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

abstract class OauthBaseLoginHelperImpl<T : LoginOTPVerificationResponse>(
  protected val fetcher: LoginRepository<T>
) : LoginActionListener<T> {
  /**
   * This is resolved once, when the helper is constructed.
   */
  val genericErrorMessage = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)

  /**
   * Entry point for login actions. Depending on the action type, the request is either wrapped
   * in a LoginActionWrapper or passed straight to the OAuth step.
   */
  override fun onAction(loginActionRequest: LoginAction) {
    // Actions that begin a fresh login clear the stored login session and always go through
    // LoginActionWrapper. Logout clears the session but is never wrapped. The remaining branches
    // wrap only when LoginHelpers reports the access token missing.
    val shouldShowLoader = when (loginActionRequest) {
      is LoginAction.TokenMigration,
      is LoginAction.GoogleLogin,
      is LoginAction.FacebookLogin,
      is LoginAction.CreateUser,
      is LoginAction.EmailSignup -> {
        LoginDependencies.sessionManager().clearLoginSession()
        true
      }

      is LoginAction.GetEmailOtp -> {
        if (loginActionRequest.autoSend == true) {
          LoginHelpers.isAccessTokenMissing()
        } else {
          LoginDependencies.sessionManager().clearLoginSession()
          true
        }
      }

      is LoginAction.EmailLoginWithOtp -> {
        if (loginActionRequest.resend) {
          LoginDependencies.sessionManager().clearLoginSession()
          true
        } else {
          LoginHelpers.isAccessTokenMissing()
        }
      }

      is LoginAction.Logout -> {
        LoginDependencies.sessionManager().clearLoginSession()
        false
      }

      is LoginAction.EmailVerifyAccountVerifyOtp -> {
        if (loginActionRequest.resend) {
          LoginDependencies.sessionManager().clearLoginSession()
          true
        } else {
          LoginHelpers.isAccessTokenMissing()
        }
      }

      else -> LoginHelpers.isAccessTokenMissing()
    }
    if (shouldShowLoader) {
      oauthLoginStep(
        LoginAction.LoginActionWrapper(loginActionRequest)
      )
    } else {
      oauthLoginStep(loginActionRequest)
    }
  }

  /**
   * Tracks network responses for OAuth login flow by logging success or failure events.
   * Determines handler type and sub-type from the ordinal of the login type.
   */
  open fun <R> trackOauthResponse(
    response: Response<R>,
    oauthLoginType: OauthLoginType,
    shouldRecordAPIcall: Boolean = true,
    isFinalStep: Boolean = false
  ) {
    // A 2xx response with a null body counts as a failure and is logged as OAuthFail, not
    // OAuthFlow.
    val success = response.isSuccessful && response.body() != null
    if (success) {
      if (shouldRecordAPIcall) {
        var screen = "success"
        if (!isFinalStep) {
          // Every mapping below keys on the enum ordinal, so reordering or inserting
          // OauthLoginType constants silently changes the analytics labels. For example, ordinal
          // 12 on a non-final step logs screen "initiate", handler "MigrationHandler" and source
          // "".
          screen = when (oauthLoginType.ordinal) {
            0, 2, 3, 4, 5, 12 -> {
              "initiate"
            }

            13, 14 -> {
              "success"
            }

            else -> {
              "continue"
            }
          }
        }
        val handlerName = when (oauthLoginType.ordinal) {
          0, 1, 2 -> "EmailHandler"
          3 -> "GoogleHandler"
          4 -> "FacebookHandler"
          5, 6, 7, 8, 9, 10, 11 -> "PhoneHandler"
          12 -> "MigrationHandler"
          13 -> "SignoutHandler"
          14 -> "RefreshHandler"
          else -> ""
        }
        val handleSource = when (oauthLoginType.ordinal) {
          0, 5 -> {
            "initiate"
          }
          1, 6 -> {
            "verify"
          }
          2 -> {
            "signup"
          }
          7 -> {
            "create_user"
          }
          8, 9 -> {
            "link"
          }
          10 -> {
            "send_login_link"
          }
          11 -> {
            "verify_otp_link"
          }
          else -> {
           ""
          }
        }
        val event = AnalyticsEvent.builder()
        event.eventName = "OAuthFlow"
        event.firstValue = screen
        event.secondValue = handlerName
        event.thirdValue = handleSource
        event.send()
      }
    } else {
      // Only failed responses log the URL, status code and extracted message.
      val url = response.raw().request().url().toString()
      val handlerType = when (oauthLoginType.ordinal) {
        0, 1, 2 -> "EmailHandler"
        3 -> "GoogleHandler"
        4 -> "FacebookHandler"
        5, 6, 7, 8, 9, 10, 11 -> "PhoneHandler"
        12 -> "MigrationHandler"
        13 -> "SignoutHandler"
        14 -> "RefreshHandler"
        else -> ""
      }

      val handleSource = when (oauthLoginType.ordinal) {
        0, 5 -> {
          "initiate"
        }
        1, 6 -> {
          "verify"
        }
        2 -> {
          "signup"
        }
        7 -> {
          "create_user"
        }
        8, 9 -> {
          "link"
        }
        10 -> {
          "send_login_link"
        }
        11 -> {
          "verify_otp_link"
        }
        else -> {
         ""
        }
      }
      val statusCode = response.raw().code().toString()
      val message = LoginHelpers.extractErrorMessage(response)
      val event = AnalyticsEvent.builder()
      event.eventName = "OAuthFail"
      event.firstValue = url
      event.secondValue = handlerType
      event.thirdValue = handleSource
      event.fourthValue = statusCode
      event.fifthValue = message
      event.send()

    }
  }

  /**
   * Fetches the OAuth login challenge.
   * Generates PKCE code challenge and verifier, then retrieves the login_challenge query parameter.
   */
  open suspend fun fetchLoginChallenge(oauthLoginType: OauthLoginType): Resource<OauthRedirectBaseResponse> = withContext(Dispatchers.IO) {
    val sessionManager = LoginDependencies.sessionManager()
    // Generate PKCE code challenge and verifier
    val codeChallenge = run {
      val secureRandom = SecureRandom()
      val bytes = ByteArray(32)
      secureRandom.nextBytes(bytes)
      // 32 random bytes in unpadded URL-safe Base64 give a 43-character verifier. Those characters
      // are all ASCII, so the US_ASCII encoding below is lossless.
      val codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
      val messageBytes = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
      val messageDigest = MessageDigest.getInstance("SHA-256")
      messageDigest.update(messageBytes, 0, messageBytes.size)
      // The SHA-256 digest is 32 bytes, so the challenge is also 43 characters. The pair is
      // (verifier, challenge).
      codeVerifier to Base64.encodeToString(
        messageDigest.digest(),
        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
      )
    }
    val params = hashMapOf(
      "code_challenge" to codeChallenge.second,
      "code_challenge_method" to "S256",
      "client_id" to if (NetworkConfig.isCurrentApp("Zomato")) "YOUR_PRIMARY_OAUTH_CLIENT_ID" else "YOUR_SECONDARY_OAUTH_CLIENT_ID",
      "redirect_uri" to OauthUrls.callbackUrl,
      "urlAuthorize" to OauthUrls.authUrl,
      "scope" to "offline openid",
      "state" to sessionManager.getOauthState(),
      "response_type" to "code",
      "approval_prompt" to "auto"
    )
    // Persist the code verifier
    PrefsHelper.putString("code_verifier", codeChallenge.first)
    val response = fetcher.getLoginChallenge(params)
    val result = getQueryResponse(response, "login_challenge")
    val errorMsg = result.extractErrorMessage()
    if (errorMsg != null) {
      trackOauthValidationFailure(response, oauthLoginType, errorMsg)
      Resource.error<OauthRedirectBaseResponse>(errorMsg)
    } else {
      // extractErrorMessage returns null here only when queryValue is non-null, so this elvis does
      // not throw after the check above.
      val value = result.queryValue ?: throw NullPointerException()
      // Persist the login challenge
      PrefsHelper.putString("login_challenge", value)
      Resource.success(result)
    }
  }

  /**
   * Fetches the access token: reads the consent_challenge from the redirect, submits the consent,
   * reads the authorization code and finally exchanges the code for the login details.
   */
  open suspend fun fetchToken(oauthLoginType: OauthLoginType, redirectUrl: String): Resource<LoginDetails> = withContext(Dispatchers.IO) {
    // Step 1: Get consent challenge
    val response = fetcher.getConsentChallenge(redirectUrl)
    val consentChallengeResponse = getQueryResponse(response, "consent_challenge")
    // Intermediate steps pass shouldRecordAPIcall = false, so only their failures are logged. The
    // final token step logs success with screen "success".
    trackOauthResponse(response, oauthLoginType, false)
    val consentChallengeError = consentChallengeResponse.extractErrorMessage()
    if (consentChallengeError != null) {
      trackOauthValidationFailure(response, oauthLoginType, consentChallengeError)
      return@withContext Resource.error<LoginDetails>(consentChallengeError)
    }
    val consentChallengeValue = consentChallengeResponse.queryValue ?: throw NullPointerException()
    // Step 2: Submit consent
    val consentRedirectResponse = fetcher.submitConsent(consentChallengeValue)
    trackOauthResponse(consentRedirectResponse, oauthLoginType, false)
    val baseResponse = consentRedirectResponse.body()
    if (baseResponse == null) {
      trackOauthValidationFailure(consentRedirectResponse, oauthLoginType, genericErrorMessage)
      return@withContext Resource.error<LoginDetails>(genericErrorMessage)
    }
    // On an unsuccessful response, store the oauth_enabled flag sent by the server
    if (baseResponse.success == false) {
      val isOauthEnabled = baseResponse.oauthEnabled
      if (isOauthEnabled != null) {
        PrefsHelper.putBoolean("oauth_enabled", isOauthEnabled)
      }
    }
    val error = baseResponse.extractErrorMessage()
    if (error != null) {
      trackOauthValidationFailure(consentRedirectResponse, oauthLoginType, error)
      return@withContext Resource.error<LoginDetails>(error)
    }
    val consentBody = consentRedirectResponse.body()
    // This rereads the body. Any exception thrown here propagates out of withContext to the
    // caller.
    val redirectTo = consentBody?.redirectTo ?: throw NullPointerException()
    // Step 3: Get authorization code
    val codeRedirectResponse = fetcher.getAuthorizationCode(redirectTo)
    trackOauthResponse(codeRedirectResponse, oauthLoginType, false)
    val codeResponse = getQueryResponse(codeRedirectResponse, "code")
    val codeError = codeResponse.extractErrorMessage()
    if (codeError != null) {
      trackOauthValidationFailure(codeRedirectResponse, oauthLoginType, codeError)
      return@withContext Resource.error<LoginDetails>(codeError)
    }
    val authCode = codeResponse.queryValue ?: throw NullPointerException()
    // Step 4: Exchange code for access token
    val tokenResponse = fetcher.getAccessToken(authCode)
    trackOauthResponse(tokenResponse, oauthLoginType, isFinalStep = true)
    val loginDetails = tokenResponse.body()
    if (loginDetails != null) {
      // On an unsuccessful response, store the oauth_enabled flag sent by the server
      if (loginDetails.success == false) {
        val isOauthEnabled = loginDetails.oauthEnabled
        if (isOauthEnabled != null) {
          PrefsHelper.putBoolean("oauth_enabled", isOauthEnabled)
        }
      }
      val tokenError = loginDetails.extractErrorMessage()
      if (tokenError != null) {
        trackOauthValidationFailure(tokenResponse, oauthLoginType, tokenError)
        return@withContext Resource.error<LoginDetails>(tokenError)
      }
      // The login session is cleared only after a token response with no error, just before
      // success is returned.
      LoginDependencies.sessionManager().clearLoginSession()
      return@withContext Resource.success(loginDetails)
    }
    // Reached only when the token response body is null.
    trackOauthValidationFailure(tokenResponse, oauthLoginType, genericErrorMessage)
    Resource.error<LoginDetails>(genericErrorMessage)
  }

  /**
   * Helper to read a query parameter from the final request URL of an API response.
   */
  open fun getQueryResponse(response: Response<ResponseBody>, queryParam: String): OauthRedirectBaseResponse {
    // raw().request() is the request that produced the final response, so the parameter comes from
    // the URL the redirect chain ended on. A missing parameter leaves queryValue null, which
    // extractErrorMessage reports as an error.
    val queryValue = Uri.parse(response.raw().request().url().toString())?.getQueryParameter(queryParam)
    return OauthRedirectBaseResponse(queryValue, genericErrorMessage)
  }

  /**
   * Helper to extract an error message from a given object, if applicable.
   */
  open fun Any?.extractErrorMessage(): String? {
    // Branches are tested in order, and the first matching type wins. A null receiver matches none
    // of them and yields the default message.
    when (val b = this) {
      is OauthRedirectBaseResponse -> {
        return if (b.queryValue == null) b.message ?: LoginHelpers.defaultErrorMessage else null
      }
      is OtpStatusResponse -> {
        return if (!b.status) b.message ?: LoginHelpers.defaultErrorMessage else null
      }
      is RedirectResponse -> {
        return if (b.success == true) {
          // A successful redirect with a null or empty redirectTo still counts as an error.
          if (b.redirectTo.isNullOrEmpty()) b.message ?: LoginHelpers.defaultErrorMessage else null
        } else {
          b.message ?: LoginHelpers.defaultErrorMessage
        }
      }
      is BaseResponse -> {
        return if (b.success != true) b.message ?: LoginHelpers.defaultErrorMessage else null
      }
      is LoginDetails -> {
        return if (!b.isSuccessful()) b.message ?: LoginHelpers.defaultErrorMessage else null
      }
      is OtpResponse -> {
        return if (!b.isSuccess()) b.getMessage() ?: LoginHelpers.defaultErrorMessage else null
      }

      is LoginOTPVerificationResponse -> {
        return if (!b.isSuccess()) b.getMessage() ?: LoginHelpers.defaultErrorMessage else null
      }

      else -> {
        return LoginHelpers.defaultErrorMessage
      }
    }
  }

  /**
   * Launches the login step on the IO dispatcher of the current scope, with an exception handler.
   */
  open fun oauthLoginStep(loginActionRequest: LoginAction) {
    // A failure thrown inside the launched step is reported through onActionFail, launched again
    // on currentScope().
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      currentScope()?.launch {
        onActionFail(loginActionRequest, throwable.message, null)
      }
    }
    // When currentScope() returns null, neither the step nor any failure report runs.
    currentScope()?.launch(exceptionHandler + Dispatchers.IO) {
      onActionStart(
        loginActionRequest
      )
    }
  }

  /**
   * Reports a failed login action on the main thread.
   */
  open suspend fun onActionFail(loginActionRequest: LoginAction, message: String?, errorCode: String?) {
    runOnMain {
      // Only these action types are reported; all other failures produce no callback.
      when (loginActionRequest) {
        is LoginAction.EmailLoginWithOtp -> onLoginActionFailure(LoginSource.EMAIL_LOGIN, message)
        is LoginAction.EmailSignup -> onLoginActionFailure(LoginSource.EMAIL_SIGN_UP, message)
        is LoginAction.GoogleLogin -> onLoginActionFailure(LoginSource.GOOGLE, message)
        is LoginAction.FacebookLogin -> onLoginActionFailure(LoginSource.FACEBOOK, message)
        is LoginAction.VerifyPhoneOtp,
        is LoginAction.GetPhoneOtp -> onLoginActionFailure(LoginSource.OTP, message)
        else -> Unit
      }
    }
  }

  /**
   * Called when a login action starts. Invokes the appropriate callback based on the action type.
   */
  open suspend fun onActionStart(loginActionRequest: LoginAction) {
    runOnMain {
      when (loginActionRequest) {
        is LoginAction.GetEmailOtp -> {
          loginActionRequest.callback.onStart()
        }
        is LoginAction.EmailLoginWithOtp -> onStartSource(LoginSource.EMAIL_LOGIN)
        is LoginAction.EmailSignup -> onStartSource(LoginSource.EMAIL_SIGN_UP)
        is LoginAction.GoogleLogin -> onStartSource(LoginSource.GOOGLE)
        is LoginAction.FacebookLogin -> onStartSource(LoginSource.FACEBOOK)
        is LoginAction.TokenMigration -> loginActionRequest.callback.onStart()
        is LoginAction.EmailVerifyAccountSendOtp -> loginActionRequest.callback?.onStart()
        is LoginAction.EmailVerifyAccountVerifyOtp -> loginActionRequest.callback.onStart()
        is LoginAction.CallbackAction -> loginActionRequest.callback.onStart()
        is LoginAction.VerifyPhoneOtp,
        is LoginAction.GetPhoneOtp -> {
          onStartSource(LoginSource.OTP)
        }
        is LoginAction.CreateUser -> loginActionRequest.callback.onStart()
        is LoginAction.Logout -> loginActionRequest.logoutUserCallback.onStart()
        else -> Unit
      }
    }
  }

  /**
   * Executes the given action on the main thread using coroutines.
   */
  open suspend fun runOnMain(action: () -> Unit) {
    // Callbacks always run on the main dispatcher, even though the step itself was launched on IO.
    withContext(Dispatchers.Main) {
      action()
    }
  }

  /**
   * Called when a login action fails. Notifies the appropriate source listener with failure data.
   */
  open fun onLoginActionFailure(loginActionSource: LoginSource, errorMessage: String?) {
    onActionFailMain(
      loginActionSource,
      FailureData(
        FailureReason.NETWORK_CALL_FAILURE,
        null,
        errorMessage?.let {
          // An empty message is replaced by the generic one, while a null message stays null.
          if (it.isEmpty()) {
            genericErrorMessage
          } else {
            it
          }
        },
        null
      )
    )
  }

  /**
   * Tracks OAuth validation failures (e.g., invalid responses).
   */
  open fun <R> trackOauthValidationFailure(
    response: Response<R>,
    oauthLoginType: OauthLoginType,
    error: String?
  ) {
    val url = response.raw().request().url().toString()
    val handlerType = when (oauthLoginType.ordinal) {
      0, 1, 2 -> "EmailHandler"

      3 -> "GoogleHandler"

      4 -> "FacebookHandler"

      5, 6, 7, 8, 9, 10, 11 -> "PhoneHandler"

      12 -> "MigrationHandler"
      13 -> "SignoutHandler"
      14 -> "RefreshHandler"
      else -> ""
    }

    val handleSource = when (oauthLoginType.ordinal) {
      0, 5 -> {
        "initiate"
      }

      1, 6 -> {
        "verify"
      }
      2 -> {
        "signup"
      }

      7 -> {
        "create_user"
      }

      8, 9 -> {
        "link"
      }

      10 -> {
        "send_login_link"
      }

      11 -> {
        "verify_otp_link"
      }

      else -> {
       ""
      }
    }
    val statusCode = response.raw().code().toString()
    // A null error is logged as the generic message, so fifthValue is never null.
    val message = error ?: genericErrorMessage
    val event = AnalyticsEvent.builder()
    event.eventName = "OAuthValidationFail"
    event.firstValue = url
    event.secondValue = handlerType
    event.thirdValue = handleSource
    event.fourthValue = statusCode
    event.fifthValue = message
    event.send()
  }

  /**
   * Verifies the phone OTP response from the backend and tracks it.
   */
  open suspend fun verifyPhoneOtpResponse(
    verificationCode: String,
    phoneNumber: String,
    countryId: String
  ): Response<T> = withContext(Dispatchers.IO) {
    val verificationResponse = fetcher.verifyPhoneOtp(verificationCode, phoneNumber, countryId)
    // This uses the defaults, so a successful verification is recorded as a non-final step.
    trackOauthResponse(
      verificationResponse,
      OauthLoginType.VerifyPhoneOtp
    )
    verificationResponse
  }

  /**
   * A null return stops any login step from launching.
   */
  abstract fun currentScope(): CoroutineScope?

  abstract fun onActionFailMain(loginActionSource: LoginSource, failureData: FailureData)

  abstract fun onStartSource(loginActionSource1: LoginSource?)

  abstract fun onLoginSuccess(loginSource: LoginSource, loginDetails: LoginDetails)
}

/**
 * Runs one login action against the repository and ends it in exactly one outcome: a
 * dispatchResult to loginDetails or an error callback. The one exception is a LoginActionWrapper
 * whose flow type lookup is neither SUCCESS nor ERROR, which produces no outcome at all.
 */
internal suspend fun <T> OauthBaseLoginHelperImpl<T>.oauthLoginStep(loginActionRequest: LoginAction) {
    when (loginActionRequest) {
        is LoginAction.GetPhoneOtp -> {
            // Start is signalled before the suspending repository call, so the caller sees the
            // action begin even when the call yields no usable body.
            onActionStarted(loginActionRequest)
            val response = repository.sendPhoneOtp(loginActionRequest.sendOTPRequest)
            // Tracked before any null check, so every response, good or bad, is recorded once
            // under this login type before the branch splits.
            trackLoginResponse(response, OauthLoginType.GetPhoneOtp)
            val otpResponse = response.a()
            // With nothing usable from the response there is no server text to show, so the
            // failure is tracked and the generic message is surfaced.
            if (otpResponse == null) {
                trackLoginFailure(response, OauthLoginType.GetPhoneOtp)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                // The server's oauth flag is applied to the session only on an unsuccessful
                // response, so a successful one never changes it. It is applied before the error
                // check, so it sticks even when the action is then reported as an error.
                if (!otpResponse.isSuccess) {
                    otpResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(otpResponse)
                // A null error message is the success signal. This one-step action dispatches the
                // response itself, with no follow-up fetch.
                if (errorMessage == null) {
                    dispatchResult {
                        // Each result is wrapped with the repository's oauth flow type and flow
                        // type as read at dispatch time.
                        loginDetails.onGetOtpResponse(LoginActionResponseWrapper(otpResponse, repository.getOauthFlowType(), repository.getFlowType()))
                    }
                } else {
                    reportError(response, OauthLoginType.GetPhoneOtp, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                }
            }
        }

        is LoginAction.EmailVerifyAccountSendOtp -> {
            onActionStarted(loginActionRequest)
            val response = repository.sendLoginLink(loginActionRequest.hash)
            trackLoginResponse(response, OauthLoginType.EmailVerifyAccountSendOtp)
            // Handled like the OTP requests: one step, and the response is dispatched as is.
            val otpResponse = response.a()
            if (otpResponse == null) {
                trackLoginFailure(response, OauthLoginType.EmailVerifyAccountSendOtp)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (!otpResponse.isSuccess) {
                    otpResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(otpResponse)
                if (errorMessage == null) {
                    dispatchResult {
                        loginDetails.onEmailVerifyAccountSendOtpResponse(LoginActionResponseWrapper(otpResponse, repository.getOauthFlowType(), repository.getFlowType()))
                    }
                } else {
                    reportError(response, OauthLoginType.EmailVerifyAccountSendOtp, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                }
            }
        }

        is LoginAction.GoogleVerifyAccount -> {
            onActionStarted(loginActionRequest)
            // Exactly one auth payload is sent to linkSocialAccount; the other is passed as null.
            val response = repository.linkSocialAccount(loginActionRequest.hash, facebookAuthData = null, googleAuthData = loginActionRequest.googleAuthData)
            trackLoginResponse(response, OauthLoginType.GoogleVerifyAccount)
            val loginResponse = response.a()
            if (loginResponse == null) {
                trackLoginFailure(response, OauthLoginType.GoogleVerifyAccount)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                // These responses use a nullable status. Only an explicit false applies the flag,
                // so a null status leaves the session setting untouched.
                if (loginResponse.status == false) {
                    loginResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(loginResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.GoogleVerifyAccount, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    // Two-step flow: a response with no error message is expected to carry
                    // redirectUrl, and the login details are then fetched from it. The !! throws
                    // if redirectUrl is null.
                    val resource = fetchLoginDetails(OauthLoginType.GoogleVerifyAccount, loginResponse.redirectUrl!!)
                    // A failed fetch passes its own message through instead of the generic one.
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        // A successful fetch with no data still counts as a failure and is tracked
                        // against the original response.
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.GoogleVerifyAccount)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onGoogleVerificationResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.FacebookVerifyAccount -> {
            onActionStarted(loginActionRequest)
            // Mirror of the Google branch, with only the Facebook payload sent.
            val response = repository.linkSocialAccount(loginActionRequest.hash, facebookAuthData = loginActionRequest.facebookAuthData, googleAuthData = null)
            trackLoginResponse(response, OauthLoginType.FacebookVerifyAccount)
            val loginResponse = response.a()
            if (loginResponse == null) {
                trackLoginFailure(response, OauthLoginType.FacebookVerifyAccount)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (loginResponse.status == false) {
                    loginResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(loginResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.FacebookVerifyAccount, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.FacebookVerifyAccount, loginResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.FacebookVerifyAccount)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onFacebookVerificationResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.GetEmailOtp -> {
            onActionStarted(loginActionRequest)
            val response = repository.initiateEmailLogin(loginActionRequest.otpData)
            trackLoginResponse(response, OauthLoginType.GetEmailOtp)
            val otpResponse = response.a()
            if (otpResponse == null) {
                trackLoginFailure(response, OauthLoginType.GetEmailOtp)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (!otpResponse.isSuccess) {
                    otpResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(otpResponse)
                if (errorMessage == null) {
                    dispatchResult {
                        loginDetails.onGetEmailOtpResponse(LoginActionResponseWrapper(otpResponse, repository.getOauthFlowType(), repository.getFlowType()))
                    }
                } else {
                    reportError(response, OauthLoginType.GetEmailOtp, errorMessage)
                    // Unlike the other actions, email OTP errors go through onEmailOtpError with
                    // the server's errorCode, so the caller can react to specific codes.
                    onEmailOtpError(loginActionRequest, errorMessage, otpResponse.errorCode)
                }
            }
        }

        is LoginAction.EmailLoginWithOtp -> {
            onActionStarted(loginActionRequest)
            val response = repository.verifyEmailOtp(loginActionRequest.loginData)
            trackLoginResponse(response, OauthLoginType.EmailLoginWithOtp)
            val loginResponse = response.a()
            if (loginResponse == null) {
                trackLoginFailure(response, OauthLoginType.EmailLoginWithOtp)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (loginResponse.status == false) {
                    loginResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(loginResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.EmailLoginWithOtp, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.EmailLoginWithOtp, loginResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.EmailLoginWithOtp)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onEmailLoginWithOtpResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.GoogleLogin -> {
            onActionStarted(loginActionRequest)
            val response = repository.loginWithGoogle(loginActionRequest.googleAuthData)
            trackLoginResponse(response, OauthLoginType.GoogleLogin)
            val loginResponse = response.a()
            if (loginResponse == null) {
                trackLoginFailure(response, OauthLoginType.GoogleLogin)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (loginResponse.status == false) {
                    loginResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(loginResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.GoogleLogin, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.GoogleLogin, loginResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.GoogleLogin)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onGoogleLoginResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.FacebookLogin -> {
            onActionStarted(loginActionRequest)
            val response = repository.loginWithFacebook(loginActionRequest.facebookAuthData)
            trackLoginResponse(response, OauthLoginType.FacebookLogin)
            val loginResponse = response.a()
            if (loginResponse == null) {
                trackLoginFailure(response, OauthLoginType.FacebookLogin)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (loginResponse.status == false) {
                    loginResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(loginResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.FacebookLogin, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.FacebookLogin, loginResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.FacebookLogin)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onFacebookLoginResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.EmailVerifyAccount -> {
            onActionStarted(loginActionRequest)
            val response = repository.verifyOtpLink(loginActionRequest.hash, loginActionRequest.token)
            // This action is tracked and reported under EmailVerifyAccountVerifyOtp, not under a
            // type matching its own name.
            trackLoginResponse(response, OauthLoginType.EmailVerifyAccountVerifyOtp)
            val verificationResponse = response.a()
            if (verificationResponse == null) {
                trackLoginFailure(response, OauthLoginType.EmailVerifyAccountVerifyOtp)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (verificationResponse.status == false) {
                    verificationResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(verificationResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.EmailVerifyAccountVerifyOtp, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.EmailVerifyAccountVerifyOtp, verificationResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.EmailVerifyAccountVerifyOtp)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onEmailVerifyAccountVerifyOtpResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.TokenMigration -> {
            // Migration only runs while oauth is enabled for the session
            if (LoginDependencies.LOGIN_SESSION_MANAGER.isOauthEnabled()) {
                onActionStarted(loginActionRequest)
                val response = repository.migrateUser()
                trackLoginResponse(response, OauthLoginType.TokenMigration)
                val migrationResponse = response.a()
                if (migrationResponse == null) {
                    trackLoginFailure(response, OauthLoginType.TokenMigration)
                    onLoginError(loginActionRequest, genericErrorMessage())
                } else {
                    if (migrationResponse.status == false) {
                        migrationResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                    }
                    val errorMessage = getErrorMessage(migrationResponse)
                    if (errorMessage != null) {
                        reportError(response, OauthLoginType.TokenMigration, errorMessage)
                        onLoginError(loginActionRequest, errorMessage)
                    } else {
                        val resource = fetchLoginDetails(OauthLoginType.TokenMigration, migrationResponse.redirectUrl!!)
                        // Migration needs an accessToken, not just data: a successful fetch with a
                        // null token is treated as a failure.
                        if (resource.status == Status.SUCCESS) {
                            if (resource.data?.accessToken != null) {
                                dispatchResult {
                                    loginDetails.onTokenMigrationResponse(LoginActionResponseWrapper(resource.data, repository.getOauthFlowType(), repository.getFlowType()))
                                }
                            } else {
                                trackLoginFailure(response, OauthLoginType.TokenMigration)
                                onLoginError(loginActionRequest, resource.message)
                            }
                        } else {
                            onLoginError(loginActionRequest, resource.message)
                        }
                    }
                }
            } else {
                // When oauth is off, onActionStarted is never called and the repository is not
                // contacted; the caller receives only this error.
                onLoginError(loginActionRequest, genericErrorMessage())
            }
        }

        is LoginAction.CreateUser -> {
            onActionStarted(loginActionRequest)
            val response = repository.createUser(loginActionRequest.createUserRequest)
            trackLoginResponse(response, OauthLoginType.CreateUser)
            val verificationResponse = response.a()
            if (verificationResponse == null) {
                trackLoginFailure(response, OauthLoginType.CreateUser)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (verificationResponse.status == false) {
                    verificationResponse.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(verificationResponse)
                if (errorMessage != null) {
                    reportError(response, OauthLoginType.CreateUser, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                } else {
                    val resource = fetchLoginDetails(OauthLoginType.CreateUser, verificationResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onLoginError(loginActionRequest, resource.message)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackLoginFailure(response, OauthLoginType.CreateUser)
                            onLoginError(loginActionRequest, genericErrorMessage())
                        } else {
                            dispatchResult {
                                loginDetails.onCreateUserResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.EmailSignup -> {
            onActionStarted(loginActionRequest)
            val response = repository.signUpWithEmail(loginActionRequest.signUpData)
            trackLoginResponse(response, OauthLoginType.EmailSignup)
            // Signup is one step like the OTP requests and uses isSuccess, not a nullable status,
            // to decide whether the flag is applied.
            val details = response.a()
            if (details == null) {
                trackLoginFailure(response, OauthLoginType.EmailSignup)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (!details.isSuccess) {
                    details.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(details)
                if (errorMessage == null) {
                    dispatchResult {
                        loginDetails.onSignUpResponse(LoginActionResponseWrapper(details, repository.getOauthFlowType(), repository.getFlowType()))
                    }
                } else {
                    reportError(response, OauthLoginType.EmailSignup, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                }
            }
        }

        is LoginAction.Logout -> {
            onActionStarted(loginActionRequest)
            val response = repository.logout()
            trackLoginResponse(response, OauthLoginType.Logout)
            val logoutDetails = response.a()
            if (logoutDetails == null) {
                trackLoginFailure(response, OauthLoginType.Logout)
                onLoginError(loginActionRequest, genericErrorMessage())
            } else {
                if (logoutDetails.status == false) {
                    logoutDetails.oauthEnabled?.let { LoginDependencies.LOGIN_SESSION_MANAGER.setOauthEnabled(it) }
                }
                val errorMessage = getErrorMessage(logoutDetails)
                if (errorMessage == null) {
                    dispatchResult {
                        loginDetails.onLogoutResponse(LoginActionResponseWrapper(response, repository.getOauthFlowType(), repository.getFlowType()))
                    }
                } else {
                    reportError(response, OauthLoginType.Logout, errorMessage)
                    onLoginError(loginActionRequest, errorMessage)
                }
            }
        }

        is LoginAction.LoginActionWrapper -> {
            // Only the inner request is acted on, and errors are reported against the inner
            // request, not the wrapper. No onActionStarted is sent for the wrapper itself.
            val request = loginActionRequest.loginActionRequest
            // The flow type for the inner request's login type is resolved first. The inner
            // request runs through invokeCallback only once that lookup succeeds.
            val flowType = fetchForType(LoginHelpers.toOauthLoginType(request))
            // Any status other than SUCCESS or ERROR is dropped, so no callback fires and the
            // inner request does not run from here.
            when (flowType.status) {
                Status.SUCCESS -> invokeCallback(request)
                Status.ERROR -> onLoginError(request, flowType.message)
                else -> {
                    // Other states need no handling
                }
            }
        }
    }
}
