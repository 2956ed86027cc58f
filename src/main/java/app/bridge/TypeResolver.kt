package app.bridge

import java.lang.reflect.Type

/**
 * Maps a type name to a reflective Type; null when the name has no known type.
 */
interface TypeResolver {
    fun resolveType(type: String): Type?
}
