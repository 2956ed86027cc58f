package app.ui

/**
 * The limits of a text input: at most [maxAllowedLength] characters on at most [maxAllowedLines]
 * lines, and the lines it shows at least.
 */
class TextInputLimits(val maxAllowedLength: Int, val maxAllowedLines: Int) {
    var minimumAllowedLines: Int = 1
}
