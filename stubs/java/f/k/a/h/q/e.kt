// Stand-in for Google Play services' OnFailureListener under its obfuscated name (gms is not served by Maven Central).
package f.k.a.h.q

interface e {
    fun a(e: Exception)
}
