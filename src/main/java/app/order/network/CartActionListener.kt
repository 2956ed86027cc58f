package app.order.network

/**
 * Told when a cart network action (for example marking an order as favourite: code 1701 to
 * add, 1702 to remove) starts and when it finishes with its status and message. Each callback
 * does nothing unless overridden.
 */
interface CartActionListener {
    fun onActionStarted(actionCode: Int, extra: Int, actionName: String?, data: Any?) {}

    fun onActionFinished(
        actionCode: Int,
        extra: Int,
        responseType: Int,
        data: Any?,
        cartType: Int,
        status: Boolean,
        message: String?,
        actionName: String?
    ) {}
}
