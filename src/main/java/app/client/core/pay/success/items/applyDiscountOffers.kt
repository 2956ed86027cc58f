package app.client.core.pay.success.items

import java.io.Serializable

/** The success page's discount block ("discount_details" of the user section). */
class applyDiscountOffers : Serializable
