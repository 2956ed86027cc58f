// Stand-in for Google Play services' OnSuccessListener under its obfuscated name (gms is not served by Maven Central).
package f.k.a.h.q

interface f<TResult> {
    fun onSuccess(result: TResult?)
}
