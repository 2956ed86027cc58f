package q8.m

/**
 * Obfuscated DataBindingUtil holder: a is the default binding component (none is set by the app).
 */
object f {
    @JvmField
    var a: d? = null
}
