/*
 * Holds one Gson instance, taken from GsonHelper when the holder is built.
 */
package app.aldanor

import app.http.GsonHelper
import com.google.gson.Gson

class AldaNorGsonHolder() {
    val gson: Gson = GsonHelper.getGson()
}
