/*
 * Static helpers around one shared Gson instance: serializing with an explicit class, parsing into
 * a typed result, and posting analytics codes to LiveData. A JsonParseException, which includes
 * Gson's syntax errors, is printed and turned into a null result instead of being thrown.
 */
package app.json

import androidx.lifecycle.MutableLiveData
import app.card.model.livedata.CardAnalyticsLiveDataModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.internal.Primitives

class JsonHelper {
    companion object {
        private val gson: Gson = GsonBuilder().create()

        fun <T> toJson(modelData: T, clazz: Class<T>): String? {
            return try {
                gson.toJson(modelData, clazz)
            }
            catch (ex: JsonParseException) {
                ex.printStackTrace()
                null
            }
        }

        fun <T> fromJson(modelString: String, clazz: Class<T>): T? {
            return try {
                // Primitives.wrap maps a primitive class such as int to Integer, so the cast
                // succeeds on the boxed value that Gson returns.
                Primitives.wrap(clazz).cast(gson.fromJson(modelString, clazz))
            }
            catch (ex: JsonParseException) {
                ex.printStackTrace()
                null
            }
        }

        fun setAnalyticsLiveData(liveData: MutableLiveData<CardAnalyticsLiveDataModel>?, code: Int?, message: String?) {
            // A null liveData is ignored, and a null code clears the value. Setting value must
            // happen on the main thread.
            if (liveData != null) {
                if (code != null) {
                    liveData.value = CardAnalyticsLiveDataModel(code, message)
                } else {
                    liveData.value = null
                }
            }
        }
    }
}
