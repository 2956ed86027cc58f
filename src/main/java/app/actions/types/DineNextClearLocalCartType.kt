/*
 * Parses "dine_next_clear_local_cart" payloads as DeeplinkActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DineNextClearLocalCartType : TypeToken<DeeplinkActionData?>()
