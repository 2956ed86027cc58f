package common.extensions

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import android.widget.Toast

/** A short toast; nothing without a context or for an empty message. */
fun showToast(context: Context?, message: String?) {
    if (context == null || message.isNullOrEmpty()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Each top-level field of the object's JSON form, as text (objects and lists as JSON). */
fun Any?.toHashMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val tree: JsonElement = Gson().toJsonTree(this ?: return map)
    if (tree is JsonObject) {
        for ((key, value) in tree.entrySet()) {
            map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
    }
    return map
}

/** Keys and values as text; null entries are dropped; null gives an empty map. */
fun Map<*, *>?.toStringStringMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    this?.forEach { (k, v) -> if (k != null && v != null) map[k.toString()] = v.toString() }
    return map
}
