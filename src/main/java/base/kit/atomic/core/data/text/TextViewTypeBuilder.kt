package base.kit.atomic.core.data.text

/**
 * Builds the two-digit ZTextView type: tens digit from the weight (light 0, regular 1, medium 2,
 * semibold 3, bold 4, extrabold 5), units digit from the size (e.g. 500 or 5 gives 5).
 */
class TextViewTypeBuilder {
    var weight: String = "regular"
    var size: Int = 500

    fun build(): Int {
        val w = when (weight.lowercase()) {
            "light", "300" -> 0
            "regular", "400" -> 1
            "medium", "500" -> 2
            "semibold", "600" -> 3
            "bold", "700" -> 4
            "extrabold", "800" -> 5
            else -> 1
        }
        val s = (if (size >= 10) size / 100 else size).coerceIn(0, 9)
        return w * 10 + s
    }
}
