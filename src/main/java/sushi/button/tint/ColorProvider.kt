/*
 * Provides an optional color int, where null means no color.
 */
package sushi.button.tint

interface ColorProvider {
    fun getColor() : Int?
}
