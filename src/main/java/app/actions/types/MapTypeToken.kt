package app.actions.types

import f.k.d.b0.TypeToken

/**
 * The subclass keeps Map<String, String> as its generic supertype, so the type stays readable at
 * runtime.
 */
class MapTypeToken : TypeToken<Map<String, String>>()
