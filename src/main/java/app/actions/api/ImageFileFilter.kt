package app.actions.api

import java.io.File
import java.io.FileFilter

/** Accepts the image files (by extension) that the share step leaves in its directory. */
object ImageFileFilter : FileFilter {
    private val extensions = setOf("png", "jpg", "jpeg", "gif", "webp")

    override fun accept(file: File): Boolean = file.extension.lowercase() in extensions
}
