/*
 * Holds one Gson instance, obtained from GsonHelper at construction.
 */
package app.cart.storage

import app.http.GsonHelper
import com.google.gson.Gson

class GsonHolder {
    val gson: Gson = GsonHelper.getGson()
}
