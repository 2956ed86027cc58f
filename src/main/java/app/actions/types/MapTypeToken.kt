/*
 * Captures Map<String, String> as a Gson TypeToken despite type erasure.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
