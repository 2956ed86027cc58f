package app.auth.social

import android.graphics.Paint

/**
 * Whether this text, drawn at [textSize] px, fills a line of [availableWidth] px once room is kept
 * for the "view more" suffix ([suffixWidth] px) and the address part ([reservedWidth] px): true
 * means the text takes the whole line and must be shortened to make room.
 */
fun String.isTextFittingToWidth(availableWidth: Int, textSize: Float, suffixWidth: Int, reservedWidth: Int): Boolean {
    val paint = Paint().also { it.textSize = textSize }
    return paint.measureText(this) + suffixWidth + reservedWidth >= availableWidth
}
