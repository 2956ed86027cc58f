package app.cart.logging

import app.order.sdk.core.cart.repository.CartRepo

/**
 * The cart's delivery details as one string for its tracking events: the order type and the id and
 * subzone of the address the order goes to.
 */
fun CartRepo.getLoggingStringDeliveryParams(): String {
    val address = selectedLocation.userAddress
    return "order_type=${initModel.orderType.name},address_id=${address?.id ?: 0},subzone_id=${address?.deliverySubzoneId ?: 0}"
}
