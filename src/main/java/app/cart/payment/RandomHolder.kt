/*
 * Holds one shared Random, which Java reads as a static field.
 */
package app.cart.payment

import java.util.Random

object RandomHolder {
    @JvmField
    val random: Random = Random()
}
