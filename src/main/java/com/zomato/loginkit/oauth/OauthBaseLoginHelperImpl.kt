/*
 * Runs an OAuth login with PKCE for many login actions and reports each result to callbacks and
 * analytics. onAction decides whether a request first needs a fresh login challenge, wrapping it
 * in LoginActionWrapper when it does, and oauthLoginStep launches invokeCallback on the IO
 * dispatcher of the scope the subclass supplies. For a wrapper, invokeCallback calls
 * fetchLoginChallenge, which stores a code verifier and the login_challenge in PrefsHelper, then
 * reruns with the inner action; actions answered with a redirect go on through fetchToken, which
 * follows the consent and code redirects and exchanges the code for LoginDetails. Every network
 * step is logged through trackOauthResponse or trackOauthValidationFailure, error text comes from
 * the extractErrorMessage extension, and callbacks run on the main dispatcher through runOnMain.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.common.Resource.Status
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
import app.login.model.BaseResponse2 as BaseResponse
import app.login2.LoginSessionManager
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

/**
 * Subclasses supply the coroutine scope and the start, success and failure hooks; T is the body
 * type the fetcher returns when verifying a phone OTP, which verifyPhoneOtpResponse hands back
 * unchanged.
 */
abstract class OauthBaseLoginHelperImpl<T : LoginOTPVerificationResponse>(
  protected val fetcher: LoginRepository<T>
) : LoginActionListener<T> {
  /**
   * Read once when the helper is built and used where a body is missing, a message is empty or a
   * redirect yields no value; the extractErrorMessage extension instead falls back to
   * LoginHelpers.genericErrorMessage.
   */
  val genericErrorMessage = ResourceHelper.getStringResource(R.string.something_went_wrong_generic)

  /**
   * Entry point for login actions. Depending on the action type, the request is either wrapped
   * in a LoginActionWrapper or passed straight to the OAuth step.
   */
  override fun onAction(loginActionRequest: LoginAction) {
    // True means the action is wrapped, so a new login challenge is fetched before the action
    // runs; actions that start a login always wrap and clear the stored session, while the rest
    // wrap only when LoginHelpers.isAccessTokenMissing() is true.
    val shouldShowLoader = when (loginActionRequest) {
      is LoginAction.TokenMigration,
      is LoginAction.GoogleLogin,
      is LoginAction.FacebookLogin,
      is LoginAction.CreateUser,
      is LoginAction.EmailSignup -> {
        // These five actions begin a login, so any stored login session is cleared and the action
        // always goes through fetchLoginChallenge first.
        LoginDependencies.getNetworkUtil().clearLoginSession()
        true
      }

      is LoginAction.GetEmailOtp -> {
        // Only an explicit true counts: with autoSend null or false the session is cleared and the
        // action is wrapped; with true it is wrapped only when the access token is missing.
        if (loginActionRequest.autoSend == true) {
          LoginHelpers.isAccessTokenMissing()
        } else {
          LoginDependencies.getNetworkUtil().clearLoginSession()
          true
        }
      }

      is LoginAction.EmailLoginWithOtp -> {
        // A send-only request is treated as the start of a login and always wrapped; a verifying
        // request reuses the current challenge unless the access token is missing.
        if (loginActionRequest.isSendOnly) {
          LoginDependencies.getNetworkUtil().clearLoginSession()
          true
        } else {
          LoginHelpers.isAccessTokenMissing()
        }
      }

      is LoginAction.Logout -> {
        // Logout clears the session but is never wrapped, so no login challenge is fetched and
        // invokeCallback goes straight to its Logout branch.
        LoginDependencies.getNetworkUtil().clearLoginSession()
        false
      }

      is LoginAction.EmailVerifyAccountVerifyOtp -> {
        // Same rule as EmailLoginWithOtp, keyed on sendOnly instead of isSendOnly.
        if (loginActionRequest.sendOnly) {
          LoginDependencies.getNetworkUtil().clearLoginSession()
          true
        } else {
          LoginHelpers.isAccessTokenMissing()
        }
      }

      else -> LoginHelpers.isAccessTokenMissing()
    }
    // A wrapped action reaches invokeCallback's LoginActionWrapper branch, which fetches the
    // challenge and then runs the inner action; an unwrapped one runs at once.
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
    // Success needs both a 2xx code and a parsed body, so a 200 with an empty body is logged as
    // OAuthFail rather than OAuthFlow.
    val success = response.isSuccessful && response.body() != null
    if (success) {
      // The flag gates only the success event; a failed response is logged whatever its value,
      // which is how fetchToken's intermediate steps still report their failures.
      if (shouldRecordAPIcall) {
        var screen = "success"
        // A final step is always "success"; otherwise the enum ordinal picks the screen, for
        // example ordinal 3 gives "initiate", ordinal 6 gives "continue" and ordinal 14 gives
        // "success".
        if (!isFinalStep) {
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
        // The ordinal mappings here, in the failure branch and in trackOauthValidationFailure are
        // identical and follow the declaration order of OauthLoginType, so reordering that enum
        // changes what is logged; ordinals above 14 log an empty handler.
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
        // Ordinals 3, 4, 12, 13 and 14 have no source and log an empty string; ordinal 6, for
        // example, logs "PhoneHandler" with "verify".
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
        // var1 to var3 carry screen, handler and source in that order.
        val event = AnalyticsEvent.builder()
        event.eventName = "OAuthFlow"
        event.var1 = screen
        event.var2 = handlerName
        event.var3 = handleSource
        event.send()
      }
    } else {
      // raw().request is the request that produced the final response, so after redirects this is
      // the last URL reached, not the one first called.
      val url = response.raw().request.url.toString()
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
      // Taken from the raw HTTP response, so the code is logged even when no body was parsed.
      val statusCode = response.raw().code.toString()
      // The message comes from LoginHelpers.extractErrorMessage on the whole response, not from
      // the extension defined below.
      val message = LoginHelpers.extractErrorMessage(response)
      val event = AnalyticsEvent.builder()
      event.eventName = "OAuthFail"
      event.var1 = url
      event.var2 = handlerType
      event.var3 = handleSource
      event.var4 = statusCode
      event.var5 = message
      event.send()

    }
  }

  /**
   * Fetches the OAuth login challenge.
   * Generates PKCE code challenge and verifier, then retrieves the login_challenge query parameter.
   */
  open suspend fun fetchLoginChallenge(oauthLoginType: OauthLoginType): Resource<OauthRedirectBaseResponse?> = withContext(Dispatchers.IO) {
    // A plain cast: if the network util is not a LoginSessionManager this throws, and the
    // exception reaches oauthLoginStep's handler, which reports onActionFail.
    val sessionManager = LoginDependencies.getNetworkUtil() as LoginSessionManager
    // Generate PKCE code challenge and verifier
    val codeChallenge = run {
      val secureRandom = SecureRandom()
      // 32 random bytes encode to a 43-character verifier: 256 bits at 6 bits per character,
      // rounded up, with no padding.
      val bytes = ByteArray(32)
      secureRandom.nextBytes(bytes)
      // URL_SAFE uses - and _ instead of + and /, and NO_PADDING drops the trailing = signs, so
      // the text can sit in a query string as is.
      val codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
      // The challenge is the SHA-256 of the verifier's ASCII text, not of the raw random bytes;
      // the 32-byte digest again encodes to 43 characters, and the pair holds the verifier first
      // and the challenge second.
      val messageBytes = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
      val messageDigest = MessageDigest.getInstance("SHA-256")
      messageDigest.update(messageBytes, 0, messageBytes.size)
      codeVerifier to Base64.encodeToString(
        messageDigest.digest(),
        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
      )
    }
    // Only the challenge is sent here, never the verifier; the client id depends on which app
    // NetworkConfig reports as current, and state comes from the session manager.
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
    // The verifier is already stored at this point, so each attempt overwrites it even when this
    // call then fails.
    val response = fetcher.authorize(params)
    // login_challenge is read from the query of the final URL the authorize call ended on; the
    // response body is not used.
    val result = getQueryResponse(response, "login_challenge")
    // Non-null exactly when that URL had no login_challenge, and then it is the
    // genericErrorMessage set by getQueryResponse.
    val errorMsg = result.extractErrorMessage()
    if (errorMsg != null) {
      // Only failures are logged here; a successful authorize call sends no OAuthFlow event.
      trackOauthValidationFailure(response, oauthLoginType, errorMsg)
      Resource.error<OauthRedirectBaseResponse>(errorMsg)
    } else {
      // The base extractErrorMessage returns null only for a non-null queryValue, so this throw is
      // reached only if an override changes that rule.
      val value = result.queryValue ?: throw NullPointerException()
      // Persist the login challenge
      PrefsHelper.putString("login_challenge", value)
      // The payload carries the challenge value, but invokeCallback checks only the status and
      // reads the stored value from nowhere here.
      Resource.success(result)
    }
  }

  /**
   * Fetches the access token: reads the consent_challenge from the redirect, submits the consent,
   * reads the authorization code and finally exchanges the code for the login details.
   */
  open suspend fun fetchToken(oauthLoginType: OauthLoginType, redirectUrl: String): Resource<LoginDetails?> = withContext(Dispatchers.IO) {
    // Step 1: Get consent challenge
    val response = fetcher.fetchRedirect(redirectUrl)
    // fetchRedirect follows redirectUrl, and the consent_challenge is read from the URL where it
    // ended, as in fetchLoginChallenge.
    val consentChallengeResponse = getQueryResponse(response, "consent_challenge")
    // shouldRecordAPIcall is false for the three intermediate calls, so only their failures are
    // logged; the token exchange records success as the final step.
    trackOauthResponse(response, oauthLoginType, false)
    val consentChallengeError = consentChallengeResponse.extractErrorMessage()
    if (consentChallengeError != null) {
      trackOauthValidationFailure(response, oauthLoginType, consentChallengeError)
      return@withContext Resource.error<LoginDetails>(consentChallengeError)
    }
    // Non-null here for the same reason as in fetchLoginChallenge; a throw would still end in
    // onActionFail through oauthLoginStep's handler.
    val consentChallengeValue = consentChallengeResponse.queryValue ?: throw NullPointerException()
    // Step 2: Submit consent
    val consentRedirectResponse = fetcher.giveConsent(consentChallengeValue)
    trackOauthResponse(consentRedirectResponse, oauthLoginType, false)
    // giveConsent is the only step whose result is read from the body rather than from the final
    // URL.
    val baseResponse = consentRedirectResponse.body()
    if (baseResponse == null) {
      trackOauthValidationFailure(consentRedirectResponse, oauthLoginType, genericErrorMessage)
      return@withContext Resource.error<LoginDetails>(genericErrorMessage)
    }
    // On an unsuccessful response, store the oauth_enabled flag sent by the server
    if (baseResponse.status == false) {
      // Reached only for an explicit false status; a null status leaves the stored flag unchanged.
      val isOauthEnabled = baseResponse.isOauthEnabled
      if (isOauthEnabled != null) {
        PrefsHelper.putBoolean("oauth_enabled", isOauthEnabled)
      }
    }
    // The branch of extractErrorMessage is chosen by the body's runtime type; a type it does not
    // list yields the generic message, which stops the flow here.
    val error = baseResponse.extractErrorMessage()
    if (error != null) {
      trackOauthValidationFailure(consentRedirectResponse, oauthLoginType, error)
      return@withContext Resource.error<LoginDetails>(error)
    }
    val consentBody = consentRedirectResponse.body()
    // A missing redirectTo throws NullPointerException, which ends in onActionFail through
    // oauthLoginStep's handler.
    val redirectTo = consentBody?.redirectTo ?: throw NullPointerException()
    // Step 3: Get authorization code
    val codeRedirectResponse = fetcher.fetchUrl(redirectTo)
    trackOauthResponse(codeRedirectResponse, oauthLoginType, false)
    // The authorization code is read from the query of the final URL reached from redirectTo.
    val codeResponse = getQueryResponse(codeRedirectResponse, "code")
    val codeError = codeResponse.extractErrorMessage()
    if (codeError != null) {
      trackOauthValidationFailure(codeRedirectResponse, oauthLoginType, codeError)
      return@withContext Resource.error<LoginDetails>(codeError)
    }
    val authCode = codeResponse.queryValue ?: throw NullPointerException()
    // Step 4: Exchange code for access token
    val tokenResponse = fetcher.exchangeAuthCode(authCode)
    // isFinalStep makes the success event log screen "success" whatever the login type.
    trackOauthResponse(tokenResponse, oauthLoginType, isFinalStep = true)
    val loginDetails = tokenResponse.body()
    if (loginDetails != null) {
      // On an unsuccessful response, store the oauth_enabled flag sent by the server
      if (!loginDetails.isSuccessful()) {
        // Unlike invokeCallback, which sets the flag on the network util, fetchToken stores it in
        // PrefsHelper.
        val isOauthEnabled = loginDetails.getOauthEnabled()
        if (isOauthEnabled != null) {
          PrefsHelper.putBoolean("oauth_enabled", isOauthEnabled)
        }
      }
      val tokenError = loginDetails.extractErrorMessage()
      if (tokenError != null) {
        trackOauthValidationFailure(tokenResponse, oauthLoginType, tokenError)
        return@withContext Resource.error<LoginDetails>(tokenError)
      }
      // The session is cleared only after a token answer without error, just before success is
      // returned to the caller.
      LoginDependencies.getNetworkUtil().clearLoginSession()
      return@withContext Resource.success(loginDetails)
    }
    // Reached only when the token body is null, which Retrofit also gives for a non-2xx answer.
    trackOauthValidationFailure(tokenResponse, oauthLoginType, genericErrorMessage)
    Resource.error<LoginDetails>(genericErrorMessage)
  }

  /**
   * Helper to read a query parameter from the final request URL of an API response.
   */
  open fun getQueryResponse(response: Response<out ResponseBody?>, queryParam: String): OauthRedirectBaseResponse {
    // getQueryParameter gives null when the parameter is absent: asking for "code" on a URL ending
    // "?code=abc&state=x" gives "abc", and on one ending "?state=x" gives null.
    val queryValue = Uri.parse(response.raw().request.url.toString())?.getQueryParameter(queryParam)
    // The message is always genericErrorMessage; extractErrorMessage shows it only when queryValue
    // is null.
    return OauthRedirectBaseResponse(queryValue, genericErrorMessage)
  }

  /** The login API this helper calls. */
  val loginRepository: LoginRepository<T>
    get() = fetcher

  /**
   * The error message of an answer body, or null when it reports success. A token answer
   * succeeds only with a true status.
   */
  fun findErrorMessage(body: Any?): String? = when (body) {
    is app.login.model.BaseResponse2 -> if (body.status != true) body.message ?: LoginHelpers.genericErrorMessage else null
    else -> body.extractErrorMessage()
  }

  /**
   * Helper to extract an error message from a given object, if applicable.
   */
  open fun Any?.extractErrorMessage(): String? {
    // The first matching branch wins, so a body fitting two listed types is judged by the earlier
    // one; a null receiver matches no branch and gets the generic message, so this never returns
    // null for a missing body.
    when (val b = this) {
      is OauthRedirectBaseResponse -> {
        // For example queryValue "abc" gives null, while queryValue null gives the message, or the
        // generic text when the message is null too.
        return if (b.queryValue == null) b.message ?: LoginHelpers.genericErrorMessage else null
      }
      is OtpStatusResponse -> {
        return if (!b.isSuccess) b.message ?: LoginHelpers.genericErrorMessage else null
      }
      is RedirectResponse -> {
        // A redirect succeeds only with status true and a non-empty redirectTo; status true with
        // "" still gives an error, and status false or null returns the message.
        return if (b.status == true) {
          if (b.redirectTo.isNullOrEmpty()) b.message ?: LoginHelpers.genericErrorMessage else null
        } else {
          b.message ?: LoginHelpers.genericErrorMessage
        }
      }
      is BaseResponse -> {
        // A null status counts as failure, just like false.
        return if (b.status != true) b.message ?: LoginHelpers.genericErrorMessage else null
      }
      is LoginDetails -> {
        return if (!b.isSuccessful()) b.getMessage() ?: LoginHelpers.genericErrorMessage else null
      }
      is OtpResponse -> {
        return if (!b.isSuccess) b.message ?: LoginHelpers.genericErrorMessage else null
      }

      is LoginOTPVerificationResponse -> {
        return if (!b.isSuccess) b.message ?: LoginHelpers.genericErrorMessage else null
      }

      else -> {
        // Any other type, or null, is treated as an error with no server text.
        return LoginHelpers.genericErrorMessage
      }
    }
  }

  /**
   * Launches the login step on the IO dispatcher of the current scope, with an exception handler.
   */
  open fun oauthLoginStep(loginActionRequest: LoginAction) {
    // Catches any exception from invokeCallback, including the NullPointerException throws in
    // fetchToken and the !! on redirect fields, and reports it through onActionFail with the
    // exception's message; the reporting coroutine uses the scope's own context, and onActionFail
    // switches to Main.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      currentScope()?.launch {
        onActionFail(loginActionRequest, throwable.message, null)
      }
    }
    // When currentScope() returns null nothing is launched, and the action gets neither a start
    // nor a failure callback.
    currentScope()?.launch(exceptionHandler + Dispatchers.IO) {
      invokeCallback(
        loginActionRequest
      )
    }
  }

  /**
   * Reports a failed login action on the main thread, to its requester (OnActionFailAction).
   */
  open suspend fun onActionFail(loginActionRequest: LoginAction, message: String?, errorCode: String?) {
    // Runs on the main dispatcher with this helper, the request and both values; the error code is
    // null except for failed email OTP sends, which pass the server's errorType.
    runOnMain(OnActionFailAction(this, loginActionRequest, message, errorCode))
  }

  /**
   * Called when a login action starts. Invokes the appropriate callback based on the action type.
   */
  open suspend fun onActionStart(loginActionRequest: LoginAction) {
    // Called by each branch of invokeCallback before its network call; a LoginActionWrapper falls
    // to else, so the start callback fires for the inner action only after its challenge is
    // fetched.
    runOnMain {
      when (loginActionRequest) {
        is LoginAction.GetEmailOtp -> {
          loginActionRequest.callback.onStart()
        }
        is LoginAction.EmailLoginWithOtp -> onStartSource(LoginSource.EMAIL_LOGIN)
        is LoginAction.EmailSignup -> onStartSource(LoginSource.EMAIL_SIGN_UP)
        is LoginAction.GoogleLogin -> onStartSource(LoginSource.GOOGLE)
        is LoginAction.FacebookLogin -> onStartSource(LoginSource.FACEBOOK)
        is LoginAction.TokenMigration -> loginActionRequest.migrationCallback.onStart()
        is LoginAction.EmailVerifyAccountSendOtp -> loginActionRequest.callback?.onStart()
        is LoginAction.EmailVerifyAccountVerifyOtp -> loginActionRequest.callback.onStart()
        is LoginAction.CallbackAction -> loginActionRequest.callback.onStart()
        is LoginAction.VerifyPhoneOtp,
        is LoginAction.GetPhoneOtp -> {
          // VerifyPhoneOtp is listed, but invokeCallback's branch for it does nothing, so this
          // start is not reached from there.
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
    // The caller suspends until the action has run on Main, so callbacks finish before the IO
    // coroutine goes on.
    withContext(Dispatchers.Main) {
      action()
    }
  }

  /**
   * Called when a login action fails. Notifies the appropriate source listener with failure data.
   */
  open fun onLoginActionFailure(loginActionSource: LoginSource, errorMessage: String?) {
    // A null message stays null and an empty one becomes genericErrorMessage; the reason is always
    // NETWORK_CALL_FAILURE.
    onActionFailMain(
      loginActionSource,
      FailureData(
        FailureReason.NETWORK_CALL_FAILURE,
        null,
        errorMessage?.let {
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
    // Uses the same URL, status code and mappings as the failure branch of trackOauthResponse but
    // logs OAuthValidationFail, so a 2xx answer whose body reports failure is logged here even
    // though trackOauthResponse counted it a success.
    val url = response.raw().request.url.toString()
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
    val statusCode = response.raw().code.toString()
    // A null error is logged as genericErrorMessage.
    val message = error ?: genericErrorMessage
    val event = AnalyticsEvent.builder()
    event.eventName = "OAuthValidationFail"
    event.var1 = url
    event.var2 = handlerType
    event.var3 = handleSource
    event.var4 = statusCode
    event.var5 = message
    event.send()
  }

  /**
   * Verifies the phone OTP response from the backend and tracks it.
   */
  open suspend fun verifyPhoneOtpResponse(
    verificationCode: String,
    phoneNumber: String,
    countryId: String
  ): Response<T?> = withContext(Dispatchers.IO) {
    // Only tracks the call; the caller decides what a failed body means, as verifyPhoneOtpRaw
    // does.
    val verificationResponse = fetcher.verifyPhoneNumberOtp(verificationCode, phoneNumber, countryId)
    trackOauthResponse(
      verificationResponse,
      OauthLoginType.VerifyPhoneOtp
    )
    verificationResponse
  }

  /**
   * Returning null makes oauthLoginStep do nothing for the action.
   */
  abstract fun currentScope(): CoroutineScope?

  abstract fun onActionFailMain(loginActionSource: LoginSource, failureData: FailureData)

  abstract fun onStartSource(loginActionSource1: LoginSource?)

  /**
   * Called on the main dispatcher by invokeCallback after a completed token exchange or an email
   * signup.
   */
  abstract fun onLoginSuccess(loginSource: LoginSource, loginDetails: LoginDetails)

    /**
     * Each branch follows one pattern: onActionStart, one fetcher call, trackOauthResponse, then a
     * null body fails with genericErrorMessage, a failed body may update the network util's oauth
     * flag, and an error is logged and sent to onActionFail; otherwise the result goes to the
     * action's callback or on to fetchToken. It runs on IO from oauthLoginStep and is re-entered
     * once for a LoginActionWrapper.
     */
    open suspend fun invokeCallback(loginActionRequest: LoginAction) {
    when (loginActionRequest) {
        is LoginAction.GetPhoneOtp -> {
            onActionStart(loginActionRequest)
            val response = fetcher.sendPhoneOtp(loginActionRequest.sendOTPRequest)
            trackOauthResponse(response, OauthLoginType.GetPhoneOtp)
            val otpResponse = response.body()
            // Retrofit gives no body for a non-2xx answer, so HTTP errors also end here with the
            // generic message rather than server text.
            if (otpResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.GetPhoneOtp, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (!otpResponse.isSuccess) {
                    // The server's oauth flag is applied only on failure and before the error
                    // check, so it is set even when the action then fails.
                    otpResponse.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = otpResponse.extractErrorMessage()
                if (errorMessage == null) {
                    runOnMain {
                        // A successful send goes to the action's own callback, not to
                        // onLoginSuccess, and no token is fetched.
                        loginActionRequest.callback.onOtpSent(otpResponse)
                    }
                } else {
                    trackOauthValidationFailure(response, OauthLoginType.GetPhoneOtp, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                }
            }
        }

        is LoginAction.EmailVerifyAccountSendOtp -> {
            onActionStart(loginActionRequest)
            // The success answer reaches callback?.onProfile, so with a null callback it is
            // dropped while the action still counts as done.
            val response = fetcher.sendLoginLink(loginActionRequest.hash)
            trackOauthResponse(response, OauthLoginType.EmailVerifyAccountSendOtp)
            val otpResponse = response.body()
            if (otpResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.EmailVerifyAccountSendOtp, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (!otpResponse.isSuccess) {
                    otpResponse.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = otpResponse.extractErrorMessage()
                if (errorMessage == null) {
                    runOnMain {
                        loginActionRequest.callback?.onProfile(otpResponse)
                    }
                } else {
                    trackOauthValidationFailure(response, OauthLoginType.EmailVerifyAccountSendOtp, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                }
            }
        }

        is LoginAction.GoogleVerifyAccount -> {
            onActionStart(loginActionRequest)
            val response = fetcher.linkSocialAccount(loginActionRequest.hash, facebookAuthData = null, googleAuthData = loginActionRequest.googleAuthData)
            trackOauthResponse(response, OauthLoginType.GoogleVerifyAccount)
            val loginResponse = response.body()
            if (loginResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.GoogleVerifyAccount, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (loginResponse.status == false) {
                    loginResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = loginResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.GoogleVerifyAccount, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    // redirectTo!! throws if null, and that throw ends in onActionFail through
                    // oauthLoginStep's handler; fetchToken then follows this redirect to the
                    // token.
                    val resource = fetchToken(OauthLoginType.GoogleVerifyAccount, loginResponse.redirectTo!!)
                    // fetchToken has already logged its own failure, so only onActionFail is
                    // called here.
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            // Logged against the first response, since the token exchange's
                            // response is not available at this level.
                            trackOauthValidationFailure(response, OauthLoginType.GoogleVerifyAccount, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                // Linking a Google account reports success under LoginSource.OTP.
                                onLoginSuccess(LoginSource.OTP, details)
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.FacebookVerifyAccount -> {
            onActionStart(loginActionRequest)
            // Same flow as GoogleVerifyAccount, with the Facebook data and null Google data.
            val response = fetcher.linkSocialAccount(loginActionRequest.hash, facebookAuthData = loginActionRequest.facebookAuthData, googleAuthData = null)
            trackOauthResponse(response, OauthLoginType.FacebookVerifyAccount)
            val loginResponse = response.body()
            if (loginResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.FacebookVerifyAccount, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (loginResponse.status == false) {
                    loginResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = loginResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.FacebookVerifyAccount, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    val resource = fetchToken(OauthLoginType.FacebookVerifyAccount, loginResponse.redirectTo!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.FacebookVerifyAccount, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                // Also reported under LoginSource.OTP.
                                onLoginSuccess(LoginSource.OTP, details)
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.GetEmailOtp -> {
            onActionStart(loginActionRequest)
            val response = fetcher.initiateEmailLogin(loginActionRequest.otpData)
            trackOauthResponse(response, OauthLoginType.GetEmailOtp)
            val otpResponse = response.body()
            if (otpResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.GetEmailOtp, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (!otpResponse.isSuccess) {
                    otpResponse.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = otpResponse.extractErrorMessage()
                if (errorMessage == null) {
                    runOnMain {
                        loginActionRequest.callback.onProfile(otpResponse)
                    }
                } else {
                    trackOauthValidationFailure(response, OauthLoginType.GetEmailOtp, errorMessage)
                    // The only branch that passes the server's errorType on as the error code.
                    onActionFail(loginActionRequest, errorMessage, otpResponse.errorType)
                }
            }
        }

        is LoginAction.EmailLoginWithOtp -> {
            onActionStart(loginActionRequest)
            val response = fetcher.verifyEmailOtp(loginActionRequest.loginData)
            trackOauthResponse(response, OauthLoginType.EmailLoginWithOtp)
            val loginResponse = response.body()
            if (loginResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.EmailLoginWithOtp, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                // The flag is stored only on status false; a null status leaves it unchanged.
                if (loginResponse.status == false) {
                    loginResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = loginResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.EmailLoginWithOtp, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    // After the full token exchange, success ends in onLoginSuccess with
                    // EMAIL_LOGIN.
                    val resource = fetchToken(OauthLoginType.EmailLoginWithOtp, loginResponse.redirectTo!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.EmailLoginWithOtp, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                onLoginSuccess(LoginSource.EMAIL_LOGIN, details)
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.GoogleLogin -> {
            onActionStart(loginActionRequest)
            // onAction always wraps GoogleLogin, so the login challenge and verifier are already
            // stored when this runs.
            val response = fetcher.loginWithGoogle(loginActionRequest.googleAuthData)
            trackOauthResponse(response, OauthLoginType.GoogleLogin)
            val loginResponse = response.body()
            if (loginResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.GoogleLogin, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (loginResponse.status == false) {
                    loginResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = loginResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.GoogleLogin, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    val resource = fetchToken(OauthLoginType.GoogleLogin, loginResponse.redirectTo!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.GoogleLogin, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                onLoginSuccess(LoginSource.GOOGLE, details)
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.FacebookLogin -> {
            onActionStart(loginActionRequest)
            val response = fetcher.loginWithFacebook(loginActionRequest.facebookAuthData)
            trackOauthResponse(response, OauthLoginType.FacebookLogin)
            val loginResponse = response.body()
            if (loginResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.FacebookLogin, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (loginResponse.status == false) {
                    loginResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = loginResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.FacebookLogin, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    val resource = fetchToken(OauthLoginType.FacebookLogin, loginResponse.redirectTo!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.FacebookLogin, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                onLoginSuccess(LoginSource.FACEBOOK, details)
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.EmailVerifyAccountVerifyOtp -> {
            onActionStart(loginActionRequest)
            val response = fetcher.verifyOtpLink(loginActionRequest.hash, loginActionRequest.token)
            trackOauthResponse(response, OauthLoginType.EmailVerifyAccountVerifyOtp)
            val verificationResponse = response.body()
            if (verificationResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.EmailVerifyAccountVerifyOtp, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (verificationResponse.status == false) {
                    verificationResponse.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = verificationResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.EmailVerifyAccountVerifyOtp, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    // The redirect comes from redirectUrl on this answer, not redirectTo.
                    val resource = fetchToken(OauthLoginType.EmailVerifyAccountVerifyOtp, verificationResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.EmailVerifyAccountVerifyOtp, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                // The callback gets the verification body combined with the token
                                // details by LoginHelpers.applyLoginDetails, instead of
                                // onLoginSuccess.
                                loginActionRequest.callback.onOtpVerified(LoginHelpers.applyLoginDetails(verificationResponse, details))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.TokenMigration -> {
            // Migration only runs while oauth is enabled for the session
            if (LoginDependencies.getNetworkUtil().isOauthEnabled()) {
                onActionStart(loginActionRequest)
                val response = fetcher.migrateUser()
                trackOauthResponse(response, OauthLoginType.TokenMigration)
                val migrationResponse = response.body()
                if (migrationResponse == null) {
                    trackOauthValidationFailure(response, OauthLoginType.TokenMigration, genericErrorMessage)
                    onActionFail(loginActionRequest, genericErrorMessage, null)
                } else {
                    if (migrationResponse.status == false) {
                        migrationResponse.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                    }
                    val errorMessage = migrationResponse.extractErrorMessage()
                    if (errorMessage != null) {
                        trackOauthValidationFailure(response, OauthLoginType.TokenMigration, errorMessage)
                        onActionFail(loginActionRequest, errorMessage, null)
                    } else {
                        val resource = fetchToken(OauthLoginType.TokenMigration, migrationResponse.redirectTo!!)
                        if (resource.status == Status.SUCCESS) {
                            // Success also needs an access token; the callback then receives
                            // getToken() from the same details, with both other arguments null.
                            if (resource.data?.getAccessToken() != null) {
                                runOnMain {
                                    loginActionRequest.migrationCallback.onOauthToken(resource.data?.getToken(), null, null)
                                }
                            } else {
                                // A success without an access token is logged against the
                                // migration response.
                                trackOauthValidationFailure(response, OauthLoginType.TokenMigration, genericErrorMessage)
                                onActionFail(loginActionRequest, genericErrorMessage, null)
                            }
                        } else {
                            onActionFail(loginActionRequest, resource.message, null)
                        }
                    }
                }
            } else {
                // With oauth off the action fails at once, with no start callback and no network
                // call.
                onActionFail(loginActionRequest, genericErrorMessage, null)
            }
        }

        is LoginAction.CreateUser -> {
            onActionStart(loginActionRequest)
            val response = fetcher.createUser(loginActionRequest.createUserRequest)
            trackOauthResponse(response, OauthLoginType.CreateUser)
            val verificationResponse = response.body()
            if (verificationResponse == null) {
                trackOauthValidationFailure(response, OauthLoginType.CreateUser, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (verificationResponse.status == false) {
                    verificationResponse.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = verificationResponse.extractErrorMessage()
                if (errorMessage != null) {
                    trackOauthValidationFailure(response, OauthLoginType.CreateUser, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                } else {
                    // Same redirect handling as EmailVerifyAccountVerifyOtp, through redirectUrl.
                    val resource = fetchToken(OauthLoginType.CreateUser, verificationResponse.redirectUrl!!)
                    if (resource.status != Status.SUCCESS) {
                        onActionFail(loginActionRequest, resource.message, null)
                    } else {
                        val details = resource.data
                        if (details == null) {
                            trackOauthValidationFailure(response, OauthLoginType.CreateUser, genericErrorMessage)
                            onActionFail(loginActionRequest, genericErrorMessage, null)
                        } else {
                            runOnMain {
                                loginActionRequest.callback.onOtpVerified(LoginHelpers.applyLoginDetails(verificationResponse, details))
                            }
                        }
                    }
                }
            }
        }

        is LoginAction.EmailSignup -> {
            onActionStart(loginActionRequest)
            // Signup gets LoginDetails straight from the server, so there is no fetchToken step
            // and the session is not cleared here.
            val response = fetcher.signUpWithEmail(loginActionRequest.signUpData)
            trackOauthResponse(response, OauthLoginType.EmailSignup)
            val details = response.body()
            if (details == null) {
                trackOauthValidationFailure(response, OauthLoginType.EmailSignup, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (!details.isSuccessful()) {
                    details.getOauthEnabled()?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = details.extractErrorMessage()
                if (errorMessage == null) {
                    runOnMain {
                        onLoginSuccess(LoginSource.EMAIL_SIGN_UP, details)
                    }
                } else {
                    trackOauthValidationFailure(response, OauthLoginType.EmailSignup, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                }
            }
        }

        is LoginAction.Logout -> {
            // onAction never wraps Logout, so it runs without a fresh login challenge; the
            // server's answer goes whole to logoutUserCallback.
            onActionStart(loginActionRequest)
            val response = fetcher.logout()
            trackOauthResponse(response, OauthLoginType.Logout)
            val logoutDetails = response.body()
            if (logoutDetails == null) {
                trackOauthValidationFailure(response, OauthLoginType.Logout, genericErrorMessage)
                onActionFail(loginActionRequest, genericErrorMessage, null)
            } else {
                if (logoutDetails.status == false) {
                    logoutDetails.isOauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
                }
                val errorMessage = logoutDetails.extractErrorMessage()
                if (errorMessage == null) {
                    runOnMain {
                        loginActionRequest.logoutUserCallback.onLogoutResponse(logoutDetails)
                    }
                } else {
                    trackOauthValidationFailure(response, OauthLoginType.Logout, errorMessage)
                    onActionFail(loginActionRequest, errorMessage, null)
                }
            }
        }

        is LoginAction.LoginActionWrapper -> {
            val request = loginActionRequest.loginActionRequest
            // The login type used for the challenge's analytics comes from
            // LoginHelpers.toOauthLoginType of the inner action.
            val flowType = fetchLoginChallenge(LoginHelpers.toOauthLoginType(request))
            when (flowType.status) {
                // onAction wraps only once, so the inner action is not a wrapper and this
                // recursion goes one level deep.
                Status.SUCCESS -> invokeCallback(request)
                // Any other status ends the action with no callback at all.
                Status.ERROR -> onActionFail(request, flowType.message, null)
                else -> {
                    // Other states need no handling
                }
            }
        }

        else -> {
            // VerifyPhoneOtp carries no data: phone OTPs are verified through verifyPhoneOtpResponse.
        }
    }
}

    /**
     * Verifies the phone OTP and hands back the server's answer as raw JSON. A rejected code still
     * comes back as success (the caller reads the server's error fields; the server's oauth flag
     * is applied then); a missing body is an error with the generic message.
     */
    open suspend fun verifyPhoneOtpRaw(
        verificationCode: String,
        phoneNumber: String,
        countryId: String
    ): Resource<org.json.JSONObject?> {
        // The fetch and its analytics run on IO inside verifyPhoneOtpResponse.
        val response = verifyPhoneOtpResponse(verificationCode, phoneNumber, countryId)
        // Only a null body is an error; a body with isSuccess false still returns success.
        val body = response.body() ?: return Resource.error(genericErrorMessage)
        if (!body.isSuccess) {
            // Applied before serialising, so the flag is set even when the code was rejected.
            body.oauthEnabled?.let { LoginDependencies.getNetworkUtil().setOauthEnabled(it) }
        }
        // Serialising the body with GsonHelper and parsing it back gives the caller the server's
        // fields as a JSONObject, whatever type T is.
        return Resource.success(org.json.JSONObject(app.http.GsonHelper.toJson(body)))
    }

    /**
     * Asks the server to send an OTP to a phone (the verification of a phone number), through the
     * login kit's verifyPhoneResult: the answer on success; the server's error text (or the
     * generic message without a body) otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun verifyPhone(sendOtpRequest: app.login.model.SendOtpRequest): Resource<OtpStatusResponse?> = withContext(Dispatchers.IO) {
        // Runs verifyPhoneResult on IO with this helper and the request, and returns its Resource
        // as the OTP status answer.
        verifyPhoneResult(this@OauthBaseLoginHelperImpl, sendOtpRequest) as Resource<OtpStatusResponse?>
    }
}
