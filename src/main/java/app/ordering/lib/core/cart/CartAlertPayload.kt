package app.ordering.lib.core.cart

import java.io.Serializable

/** An alert the cart asks its page to show (no alert of this kind is built yet; nothing reads a member). */
class CartAlertPayload : Serializable
