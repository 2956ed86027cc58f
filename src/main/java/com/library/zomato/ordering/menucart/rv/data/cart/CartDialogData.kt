package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A cart dialog: title, message, image, the two button labels and what each button leads to,
 * either a next step of the cart (NextActionType) or the server's click action; a negative
 * button may also open a deep link.
 */
open class CartDialogData(
    title: String?,
    msg: String?,
    image: String?,
    posButtonLabel: String?,
    negButtonLabel: String?,
    cancellable: Boolean,
    posActionType: NextActionType = NextActionType.NONE,
    negActionType: NextActionType = NextActionType.NONE,
    posButtonClickCallback: ActionItemData? = null,
    negButtonClickCallback: ActionItemData? = null,
    popupTracking: CartDialogTrackingData? = null,
    negativeDeepLink: String? = null
) {
    val title: String? = title
    val message: String? = msg
    val imageUrl: String? = image
    val positiveButtonText: String? = posButtonLabel
    val negativeButtonText: String? = negButtonLabel
    val isCancellable: Boolean = cancellable
    val nextActionData: NextActionType = posActionType
    val negativeNextActionData: NextActionType = negActionType
    val positiveActionData: ActionItemData? = posButtonClickCallback
    val negetiveActionData: ActionItemData? = negButtonClickCallback
    val cartDialogTrackingData: CartDialogTrackingData? = popupTracking
    val negativeActionDeepLink: String? = negativeDeepLink
}
