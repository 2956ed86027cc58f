/*
 * Gives true only for FAILED; null and every other state give false.
 */
package app.address.viewmodel

import androidx.arch.core.util.Function
import com.zomato.commons.network.LoadState

object FailedStateMapper : Function<LoadState?, Boolean> {
    override fun apply(input: LoadState?): Boolean = input == LoadState.FAILED
}
