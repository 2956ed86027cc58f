// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is served only from
// Google's Maven repository). Nothing is fetched: every key answers its default (false, "", 0)
// unless a test sets a value with setValue. Only the members the app calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    private val values = HashMap<String, String>()

    /** The value of [key] as a boolean; false when unset. */
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    /** The value of [key]; an unset key gives the default value. */
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(values[key])

    /** Sets [key] to [value], as a fetched config would. */
    fun setValue(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** One config value, read as the type the caller needs; an unset value reads as the default. */
class FirebaseRemoteConfigValue(private val raw: String?) {
    fun asString(): String = raw ?: ""

    fun asBoolean(): Boolean = raw?.trim()?.let { it.equals("true", true) || it == "1" } ?: false

    fun asLong(): Long = raw?.trim()?.toLongOrNull() ?: 0L
}
