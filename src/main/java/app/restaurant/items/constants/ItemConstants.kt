/*
 * Class with an empty companion object and no members of its own.
 */
package app.restaurant.items.constants

class ItemConstants {
    companion object
}
