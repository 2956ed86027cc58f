package com.library.zomato.ordering.restaurant.viewholder

/**
 * The restaurant's basic info row (name, rating, timings) on the menu and restaurant pages. Only
 * the listener type the menu's callers name is written so far.
 */
open class RestaurantBasicInfoViewHolder {

    /** What the row's search action reports (no caller in the tree calls a member yet). */
    interface SearchActions
}
