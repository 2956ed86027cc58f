/*
 * Gson token for OpenTipCartAction, returned for "open_tip_cart" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction

class OpenTipCartType : TypeToken<OpenTipCartAction?>()
