package app.instructions.viewmodel

import f.k.d.b0.a

/**
 * As a subclass, it keeps Map<String, String> as its generic argument at runtime.
 */
class StringMapTypeToken : a<Map<String, String>>()
