package app.shared.kit.views.defaults

import com.library.zomato.ordering.R

/** What a no-content view shows when its caller gives nothing of its own. */
object NoContentDefaults {
    /** The image shown beside a server's message when a list has nothing to show. */
    @JvmField
    val PLACEHOLDER_IMAGE: Int = R.drawable.default_placeholder_image
}
