/*
 * Maps the pin value to the confirm text: 1 or 2 give the proceed string, anything else, null
 * included, the default.
 */
package app.address.viewmodel

import androidx.arch.core.util.Function
import com.library.zomato.ordering.R
import app.resources3.ResourceUtils

object ConfirmLabelMapper : Function<Int?, String> {
    override fun apply(input: Int?): String {
        return if ((input == 1) || (input == 2))
            ResourceUtils.getString(R.string.confirm_location_proceed)
        else ResourceUtils.getString(R.string.ordersdk_confirm_location)
    }
}
