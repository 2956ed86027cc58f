package app.restaurant.sections

/**
 * The restaurant page's promo section (ListBaseCallbacks.showPromo, RestaurantCallbacks.getPromoData).
 * Its callers name the type only.
 */
class RestaurantSectionsViewModel
