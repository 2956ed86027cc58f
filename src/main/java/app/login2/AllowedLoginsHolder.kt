/*
 * Holds one process-wide AllowedLoginsResponse, null until some code assigns it.
 */
package app.login2

import com.application.zomato.login.AllowedLoginsResponse

object AllowedLoginsHolder {
    @JvmField
    var allowedLogins: AllowedLoginsResponse? = null
}
