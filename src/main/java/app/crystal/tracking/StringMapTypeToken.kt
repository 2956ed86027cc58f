/*
 * Supplies the Gson type token for parsing JSON into string-to-string maps.
 */
package app.crystal.tracking

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
