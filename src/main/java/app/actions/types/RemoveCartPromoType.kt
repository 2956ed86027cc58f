/*
 * Token for Any?, so Gson parses "remove_cart_promo" payloads into untyped maps or lists.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken

class RemoveCartPromoType : TypeToken<Any?>()
