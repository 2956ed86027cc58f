package f.k.a.c.a.a.a.b.a

/**
 * Default logger of the payment kit (obfuscated name): writes to the Android log. The shared
 * instance is c.a.
 */
class c : b {
    override fun a(message: String) {
        android.util.Log.d("Payments", message)
    }

    override fun b(e: Throwable) {
        android.util.Log.w("Payments", e)
    }

    companion object {
        @JvmField
        val a: b = c()
    }
}
