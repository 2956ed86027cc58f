/*
 * Gives Gson a TypeToken that carries the full CartConfig type.
 */
package app.login2

import com.application.zomato.appconfig.CartConfig
import com.google.gson.reflect.TypeToken

class CartConfigTypeToken: TypeToken<CartConfig>()
