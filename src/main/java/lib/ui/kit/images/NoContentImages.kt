package lib.ui.kit.images

import com.application.zomato.R

/** Images a no-content view shows, as drawable resources. */
object NoContentImages {
    /** The prompt to set a location. */
    @JvmField
    val SET_LOCATION: Int = R.drawable.no_location
}
