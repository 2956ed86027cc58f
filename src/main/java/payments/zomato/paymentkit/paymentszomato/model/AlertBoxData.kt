package payments.zomato.paymentkit.paymentszomato.model

import payments.zomato.paymentkit.tokenisation.ButtonData
import java.io.Serializable

/**
 * Content of the payment kit's alert box: an icon, a title, a message and up to two buttons.
 */
class AlertBoxData(
    val icon: String? = null,
    val iconColor: String? = null,
    val title: String? = null,
    val message: String? = null,
    val positiveButtonData: ButtonData? = null,
    val negativeButtonData: ButtonData? = null,
    val shouldInflateIcon: Boolean = false,
    val shouldCancelOnTouchOutside: Boolean? = null
) : Serializable {
    /** The icon glyph, shown only when the box is asked to show an icon. */
    val iconResource: String? get() = if (shouldInflateIcon) icon else null

    /** The text under the title. */
    val subtitle: String? get() = message
}
