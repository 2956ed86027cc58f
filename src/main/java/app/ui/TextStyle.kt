package app.ui

/** Paint settings of a StyledSpan underline: color, dash (size), gap (subSize), stroke width and offset below the text (space). */
data class TextStyle(
    val color: Int,
    val size: Float,
    val subSize: Float,
    val strokeWidth: Float,
    val space: Float
)
