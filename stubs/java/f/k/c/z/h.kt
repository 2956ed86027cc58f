// Stand-in for the remote-config client (obfuscated alias `f.k.c.z.h`, Firebase Remote Config),
// which Maven Central does not serve. No remote values are ever fetched: every key reads as its
// default (false / 0) unless a test's own call sets it with [set].
package f.k.c.z

class h private constructor() {

    private val values = HashMap<String, Any>()

    /** getBoolean(key) */
    fun c(key: String): Boolean = values[key] as? Boolean ?: false

    /** getLong(key) */
    fun e(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L

    /** Sets a value, as a fetched config would. */
    fun set(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        private val instance = h()

        /** getInstance() */
        @JvmStatic
        fun d(): h = instance
    }
}
