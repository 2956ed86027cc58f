/*
 * Unwraps a wrapped login action and hands the inner action back to onActionFail.
 */
package com.zomato.loginkit.oauth

import login.flow.LoginAction
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onActionFailRefresh(
    impl: OauthBaseLoginHelperImpl<*>,
    loginActionRequest: LoginAction,
    errorDesc: String?,
    error: String?
){
    // The cast throws unless the action is a LoginActionWrapper.
    val loginAction = (loginActionRequest as LoginAction.LoginActionWrapper).loginActionRequest
    impl.onActionFail(loginAction, errorDesc, error)
}
