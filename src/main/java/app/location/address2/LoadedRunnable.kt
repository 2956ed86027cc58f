/*
 * A delayed task that sets the callback's repo load state to LOADED when it runs.
 */
package app.location.address2

import com.zomato.commons.network.LoadState

class LoadedRunnable(private val callback: AddressResponseCallback) : Runnable {
    override fun run() {
        callback.repo.loadState.value = LoadState.LOADED
    }
}
