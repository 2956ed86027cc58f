package app.restaurant.data

/**
 * What a restaurant page's host hands out as its customizations (RestaurantCallbacks.customizations).
 * The first commit names no member of it.
 */
interface RestaurantDataProvider
