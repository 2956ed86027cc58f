package app.snippet.imagetext2

/** What an image-text row binds: its text, its image's url and whether the row shows. */
interface ImageTextSource {
    fun getText(): String?

    fun getImageUrl(): String?

    fun getVisibility(): Int
}
