/*
 * Exposes an optional deeplink and image URL; either may be null.
 */
package app.restaurant.items

interface DeeplinkImageProvider {
    val deeplink: String?
    val imageUrl: String?
}
