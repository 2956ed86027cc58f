/*
 * A shared flag for a login in progress. LoginTokenListener clears it on either outcome.
 */
package app.login2

import java.util.concurrent.atomic.AtomicBoolean

object LoginStateHolder {
    @JvmField
    var inProgress = AtomicBoolean(false)
}
