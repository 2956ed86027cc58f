package app.restaurant.actions

/** What the restaurant feed's footer and review-highlight rows report to; its callers name the type only. */
interface ActionCallbacks
