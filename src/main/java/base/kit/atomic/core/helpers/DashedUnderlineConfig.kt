package base.kit.atomic.core.helpers

import java.io.Serializable

/** How a dashed underline is drawn under markdown <u> text: dash, gap and stroke in pixels, and its color. */
data class DashedUnderlineConfig(
    val dashLength: Float? = null,
    val dashGap: Float? = null,
    val strokeWidth: Float? = null,
    val color: Int? = null
) : Serializable
