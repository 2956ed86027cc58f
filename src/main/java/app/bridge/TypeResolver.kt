package app.bridge

import java.lang.reflect.Type

/**
 * Maps a type name to a reflective Type; the result is non-null.
 */
interface TypeResolver {
    fun resolveType(type: String): Type
}
