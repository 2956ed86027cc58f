package wa

import okhttp3.FormBody

/**
 * Obfuscated alias of okhttp3.FormBody; u.a is its Builder: a(name, value) adds a field, b()
 * builds the body.
 */
class u private constructor() {
    class a {
        private val builder = FormBody.Builder()

        fun a(name: String, value: String): a {
            builder.add(name, value)
            return this
        }

        fun b(): FormBody = builder.build()
    }
}
