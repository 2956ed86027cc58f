/*
 * Receives LoginAction requests through its single callback, onAction.
 */
package login.flow

import com.zomato.loginkit.model.LoginOTPVerificationResponse

interface LoginActionListener<out T : LoginOTPVerificationResponse> {
    fun onAction(loginActionRequest: LoginAction)
}
