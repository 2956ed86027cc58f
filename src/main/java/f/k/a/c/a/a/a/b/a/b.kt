package f.k.a.c.a.a.a.b.a

/**
 * Logger of the payment kit (obfuscated name): logs a message or an exception.
 */
interface b {
    fun a(message: String)
    fun b(e: Throwable)
}
