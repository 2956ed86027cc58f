/*
 * Gson type token that captures UserAddress for type-aware JSON conversion.
 */
package app.cart.storage

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserAddress

class UserAddressToken : TypeToken<UserAddress>()
