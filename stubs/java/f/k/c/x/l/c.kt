// Stand-in for a Firebase Performance internal under its obfuscated name `f.k.c.x.l.c`
// (Firebase is not served on Maven Central). Only the member the app names: a() builds the result.
package f.k.c.x.l

interface c {
    fun a(): Any?
}
