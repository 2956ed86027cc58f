package app.form.textfield2

import android.text.InputFilter
import android.text.Spanned

class LengthLimitFilter(
    private val maxLength: Int,
    private val listener: LimitListener?
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This is the room left after removing the span being replaced. Example: maxLength 10,
        // dest length 8, replacing 2 chars leaves 10 - (8 - 2) = 4.
        val remainingSpace = maxLength - (dest.length - (dend - dstart))
        return when {
            remainingSpace <= 0 -> {
                // No space left: the input is rejected.
                if (end > start) {
                    listener?.onLimitReached()
                }
                ""
            }
            // Returning null keeps the source unchanged, and returning "" drops it.
            remainingSpace >= end - start -> null // keep original
            else -> {
                // Only part of the input fits, so it is cut off
                // without splitting a surrogate pair.
                var newEnd = start + remainingSpace
                // A high surrogate at the cut point would lose its low half, so it is dropped too.
                // If that leaves nothing, the input is rejected without notifying.
                if (Character.isHighSurrogate(source[newEnd - 1])) {
                    newEnd--
                    if (newEnd == start) return ""
                }
                // Trigger the callback when text is actually truncated.
                listener?.onLimitReached()
                // Example: room 3 and source "abcdef" (start 0, end 6) keep "abc".
                source.subSequence(start, newEnd)
            }
        }
    }
}
