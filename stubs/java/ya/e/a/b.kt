// Stand-in for a class of an obfuscated library under the name `ya.e.a.b` (no served artifact
// carries that name). Only the member the app names: f() gives its int value.
package ya.e.a

interface b {
    fun f(): Int
}
