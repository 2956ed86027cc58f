/*
 * Gson token for ProCartRefreshActionData, returned for "pro_refresh_cart" actions.
 */
package app.actions.types

import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.google.gson.reflect.TypeToken

class ProCartRefreshType : TypeToken<ProCartRefreshActionData?>()
