package app.menucart

import app.menu.analytics.CancelListener
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import java.io.Serializable

/**
 * The cart's cancel dialog to show: its data, the screen it was asked from, and the listener told
 * of a cancel tap. All fields are optional; the dialog is shown only with data and a source.
 */
data class CancelViewData(
    var dialogData: CancelDialogData? = null,
    var source: String? = null,
    var cancelTapTrackHelper: CancelListener? = null
) : Serializable
