/*
 * Holds one process-wide LoginHelper reference, null until some code assigns it.
 */
package app.login2

import login.flow.LoginHelper

object AuthListenerHolder {
    @JvmField
    var listener: LoginHelper? = null
}
