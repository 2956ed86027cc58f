package text.style

/**
 * How a membership dish's markdown description is drawn: its text colour and the sizes its
 * list marks use (as the dish row passes them).
 */
data class MarkdownStyle(
    val textColor: Int,
    val bulletSize: Float,
    val bulletGap: Float,
    val lineGap: Float,
    val indent: Float
)
