/*
 * Maps an EmojiData to a drawable resource id: the emoji type picks one of three emoji pairs, and
 * isEnabled picks the enabled or the disabled drawable of that pair.
 */
package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.R

object EmojiManager {
    fun getEmoji(data: EmojiData): Int? {
        // Matching is exact and case-sensitive, so a null or unrecognised type returns null and
        // callers must handle a missing icon.
        return when (data.emojiType) {
            "sad" -> if (data.isEnabled)
                R.drawable.ic_sad_emoticon else
                R.drawable.ic_sad_emoticon_disabled
            "happy" -> if (data.isEnabled)
                R.drawable.ic_happy_emoticon else
                R.drawable.ic_happy_emoticon_disabled

            "love" -> if (data.isEnabled)
                R.drawable.ic_love_emoticon else
                R.drawable.ic_love_emoticon_disabled

            else -> null
        }
    }
}
