package app.ui.imagedesc

/**
 * Represents a single image item with optional description in a list.
 */
data class ImageWithDescription(
    val id: Long,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val imageObject: Any? = null
)
