package com.library.zomato.ordering.menucart.tracking

/**
 * Kind of message shown on the menu's checkout bar (offer, minimum order, delivery fee, weight
 * limit); tracked with the promo bar impression.
 */
enum class MessageType {
    TYPE_PROMO,
    TYPE_MOV,
    TYPE_BELOW_SALT,
    TYPE_SALT_APPLIED,
    TYPE_FREE_DELIVERY_APPLICABLE,
    TYPE_FREE_DELIVERY_APPLIED,
    TYPE_MAX_WEIGHT
}
