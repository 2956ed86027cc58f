/*
 * Callback pair for a crystal request: a Serializable result or an error.
 */
package app.crystal.tracking3

import java.io.Serializable

interface CrystalCallback {
    fun onResponse(tabResponse: Serializable)
    fun onError(e: Throwable?)
}
