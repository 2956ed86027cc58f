/*
 * Captures HashMap<String, Any> as a runtime type so Gson can deserialize into it despite erasure.
 */
package app.search.autosuggest.tracking

import java.util.HashMap

class MapTypeToken : com.google.gson.reflect.TypeToken<HashMap<String, Any>>()
