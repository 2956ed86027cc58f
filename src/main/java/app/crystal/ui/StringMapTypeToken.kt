package app.crystal.ui

/**
 * Naming a subclass records Map<String, String> in its generic superclass signature, which
 * survives type erasure.
 */
class StringMapTypeToken : f.k.d.b0.a<Map<String, String>>()
