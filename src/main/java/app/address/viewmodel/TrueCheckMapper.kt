/*
 * Gives true only for a true input; null and false give false.
 */
package app.address.viewmodel

import androidx.arch.core.util.Function

object TrueCheckMapper : Function<Boolean?, Boolean> {
    override fun apply(input: Boolean?): Boolean =
        input == true
}
