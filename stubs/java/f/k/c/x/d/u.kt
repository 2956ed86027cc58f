// Stand-in for a Firebase Performance metric builder under its obfuscated name `f.k.c.x.d.u`
// (Firebase is not served on Maven Central). Only the member the app names: d(key, value) records
// a counter value.
package f.k.c.x.d

interface u {
    fun d(key: String?, value: Long?)
}
