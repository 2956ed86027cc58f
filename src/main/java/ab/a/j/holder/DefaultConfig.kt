/*
 * Holds one mutable string, exposed as a plain Java field.
 */
package ab.a.j.holder

class DefaultConfig {

    @JvmField
    var value: String = ""

    companion object {
    }

}
