package com.library.zomato.ordering.crystalrevolution.util

/**
 * Which list of the order tracking page a snippet or its action came from.
 */
enum class RVType {
    CRYSTAL_BOTTOMSHEET_RV,
    CRYSTAL_TIMELINE_RV
}
