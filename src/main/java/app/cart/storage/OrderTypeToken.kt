/*
 * Gson type token that captures OrderType for type-aware JSON conversion.
 */
package app.cart.storage

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.OrderType

class OrderTypeToken : TypeToken<OrderType>()
