package q8.m

/**
 * Second obfuscated name of the DataBindingUtil holder: a_4 is the default binding component (none is set by
 * the app).
 */
object f_2 {
    @JvmField
    var a_4: d? = null
}
