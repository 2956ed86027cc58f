/*
 * Exposes an optional string post key for implementers to supply.
 */
package app.ui.rv.data

interface PostKeyProvider {
    val postKey: String?
}
