/*
 * Captures the Map<String, String> type so that Gson can deserialize into it.
 */
package app.instructions.viewmodel

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
