package app.restaurant.contact

/**
 * What the restaurant page's floating contact bar shows (RestaurantCallbacks' floatingBarData). Its
 * callers name the type only.
 */
class AccordionPayloads
