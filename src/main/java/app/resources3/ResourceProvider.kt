/*
 * Resource lookups by id for strings, formatted strings, colors and dimensions.
 */
package app.resources3

interface ResourceProvider {
    fun getString(id: Int): String
    fun getFormattedString(id: Int, vararg args: Any): String
    fun getColor(id: Int): Int
    fun getFloat(id: Int): Float
    fun getInt(id: Int): Int
}
