package com.library.zomato.ordering.menucart.tracking

/**
 * What the user is doing with a recommended add-on when the cart next changes, so the change is
 * tracked as an add from the rail, a removal, or neither.
 */
enum class RecommendCartAddOnTrackHelper {
    NONE,
    ADDING,
    REMOVING,
}
