/*
 * Holds one menu cart checkout message: its type and snackbar data, plus optional tag, positivity
 * flag, mov snackbar message, offer category and offer, and whether the snackbar update animates.
 */
package app.cart.messages

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class MenuCheckoutMessageModel constructor(
    val messageType: MessageType,
    val snackbarSnippetData: BaseSnackbarData?,
    val tagData: TagData? = null,
    val isPositiveMessage: Boolean? = false,
    val movSnackBarMessage: SnackBarMessageModel? = null,
    val offerCategory: String? = null,
    val offer: BaseOfferData? = null,
    val showSnackbarUpdateAnimation: Boolean = false
)
