/*
 * Packages a failed login action with its error texts as a no-argument function, so a caller can
 * hold it and run it later. When invoked, it branches on the action's concrete type and either
 * calls that action's own callback or reports through the helper's onLoginActionFailure with a
 * LoginSource. A wrapped action is unwrapped in a coroutine and sent back through the helper's
 * onActionFail.
 */
package com.zomato.loginkit.oauth

import login.flow.LoginAction
import com.zomato.loginkit.LoginSource
import kotlinx.coroutines.launch

/**
 * Routes a failed login action to its requester. Callback-based actions get both errorDesc and
 * error. Login flows go through onLoginActionFailure, which receives only errorDesc.
 */
class OnActionFailAction(
    private val impl: OauthBaseLoginHelperImpl<*>,
    private val loginActionRequest: LoginAction,
    private val errorDesc: String?,
    private val error: String?
) : () -> Unit {
    override fun invoke() {
        when (loginActionRequest) {
            is LoginAction.GetEmailOtp -> {
                loginActionRequest.callback.onNetworkError(errorDesc, error)
            }
            is LoginAction.EmailLoginWithOtp -> {
                impl.onLoginActionFailure(LoginSource.EMAIL_LOGIN, errorDesc)
            }
            is LoginAction.EmailSignup -> {
                impl.onLoginActionFailure(LoginSource.EMAIL_SIGN_UP, errorDesc)
            }
            is LoginAction.GoogleLogin -> {
                impl.onLoginActionFailure(LoginSource.GOOGLE, errorDesc)
            }
            is LoginAction.FacebookLogin -> {
                impl.onLoginActionFailure(LoginSource.FACEBOOK, errorDesc)
            }
            is LoginAction.GetPhoneOtp -> {
                loginActionRequest.callback.onNetworkError(errorDesc, error)
            }
            is LoginAction.EmailVerifyAccountSendOtp -> {
                // This callback is nullable, so when it is absent the failure goes nowhere.
                loginActionRequest.callback?.onNetworkError(errorDesc, error)
            }
            is LoginAction.EmailVerifyAccountVerifyOtp -> {
                loginActionRequest.callback.onNetworkError(errorDesc, error)
            }
            is LoginAction.CreateUser -> {
                loginActionRequest.callback.onNetworkError(errorDesc, error)
            }
            is LoginAction.FacebookVerifyAccount -> {
                // Account verification through Facebook or Google is reported under the OTP
                // source, not the provider's own source.
                impl.onLoginActionFailure(LoginSource.OTP, errorDesc)
            }
            is LoginAction.GoogleVerifyAccount -> {
                impl.onLoginActionFailure(LoginSource.OTP, errorDesc)
            }
            is LoginAction.TokenMigration -> {
                // Token migration and logout report through their own named callback fields rather
                // than a field called callback.
                loginActionRequest.migrationCallback.onNetworkError(errorDesc, error)
            }
            is LoginAction.Logout -> {
                loginActionRequest.logoutUserCallback.onNetworkError(errorDesc, error)
            }
            is LoginAction.VerifyPhoneOtp -> {
                impl.onLoginActionFailure(LoginSource.OTP, errorDesc)
            }
            is LoginAction.CallbackAction -> {
                loginActionRequest.callback.onNetworkError(errorDesc, error)
            }
            is LoginAction.LoginActionWrapper -> {
                // The wrapped request is handled again inside a coroutine
                impl.currentScope()?.launch {
                    // If currentScope() returns null, nothing is launched and this failure is
                    // dropped.
                    onActionFailRefresh(impl, loginActionRequest, errorDesc, error)
                }
            }
        }
    }
}
