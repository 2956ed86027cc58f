/*
 * Data for an image header row: image, subtitle and right icon.
 */
package app.ui.imageheader

data class ImageHeader(
    val id: Long,
    val imageUrl: String?,
    val subtitle: String?,
    val rightIcon: String?
)
