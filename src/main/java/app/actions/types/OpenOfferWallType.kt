/*
 * Token for Any?, so Gson parses "open_offer_wall" payloads into untyped maps or lists.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken

class OpenOfferWallType : TypeToken<Any?>()
