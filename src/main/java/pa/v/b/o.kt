package pa.v.b

/**
 * Obfuscated name of kotlin.jvm.internal.Intrinsics for the Java callers: h is
 * checkNotNullExpressionValue, i is checkNotNullParameter, r is throwUninitializedPropertyAccessException,
 * e is areEqual, g is checkNotNull, f is checkNotNull with a message.
 */
object o {
    @JvmStatic
    fun e(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun i(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $paramName")
    }

    @JvmStatic
    fun h(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun f(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    @JvmStatic
    fun g(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun r(propertyName: String) {
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    }
}
