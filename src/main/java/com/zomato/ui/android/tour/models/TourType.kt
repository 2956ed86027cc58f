package com.zomato.ui.android.tour.models

/**
 * The cart's one-time tours, each pointing at the row it explains.
 */
enum class TourType {
    OFSE_TOUR,
    OTOF_TOUR,
    PRIORITY_DELIVERY_TOUR,
    DELIVERY_INSTRUCTION_TOUR
}
