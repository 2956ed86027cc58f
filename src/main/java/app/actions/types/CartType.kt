/*
 * Gson token for CartRefreshPageData, the payload type of "cart" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.CartRefreshPageData

class CartType : TypeToken<CartRefreshPageData?>()
