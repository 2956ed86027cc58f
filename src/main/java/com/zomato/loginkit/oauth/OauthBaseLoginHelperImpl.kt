package com.zomato.loginkit.oauth

import com.zomato.loginkit.common.Status
import app.login.kit.core.onLoginError
import app.login.kit.core.trackLoginFailure
import app.login.kit.core.trackLoginResponse
import app.login.LoginDependencies
import login.flow.LoginAction
import login.flow.LoginHelpers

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
