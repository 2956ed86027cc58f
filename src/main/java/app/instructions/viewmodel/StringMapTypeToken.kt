package app.instructions.viewmodel

import com.google.gson.reflect.TypeToken as a

/**
 * As a subclass, it keeps Map<String, String> as its generic argument at runtime.
 */
class StringMapTypeToken : a<Map<String, String>>()
