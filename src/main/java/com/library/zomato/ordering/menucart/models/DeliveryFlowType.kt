package com.library.zomato.ordering.menucart.models

/**
 * Which delivery flow a menu was opened for. [flow] is what goes into bundles and parcels, and it
 * is read back with valueOf, so it is the constant's name.
 */
enum class DeliveryFlowType {
    DEFAULT,
    SINGLE_SERVE;

    val flow: String
        get() = name
}
