package pa.v.b

/**
 * Obfuscated name of kotlin.jvm.internal.Intrinsics for the Java callers: h is
 * checkNotNullExpressionValue, r is throwUninitializedPropertyAccessException.
 */
object o {
    @JvmStatic
    fun h(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun r(propertyName: String) {
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    }
}
