package com.library.ui.core.data.filter

import java.io.Serializable

/**
 * A filter drawn over an image, by type name (e.g. "grayscale"), with its optional settings.
 */
data class ImageFilter(
    val type: String?,
    val data: Any? = null
) : Serializable
