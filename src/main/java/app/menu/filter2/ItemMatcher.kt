/*
 * Provides interchangeable rules for whether a menu item matches a search filter.
 * StartsWithMatcher and ContainsMatcher test the name case-insensitively as a prefix or substring.
 * The two word-based matchers lowercase with the default locale and split on single spaces,
 * dropping empty pieces. Every matcher returns false for an empty name, or an empty description in
 * the last one's case.
 */
package app.menu.filter2

import android.text.TextUtils
import com.library.zomato.ordering.data.ZMenuItem
import java.util.Locale

interface ItemMatcher {
    fun matches(item: ZMenuItem, queryFilter: String): Boolean

    object StartsWithMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean =
            !TextUtils.isEmpty(item.name) && item.name.startsWith(queryFilter, true)
    }

    object ContainsMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean =
            !TextUtils.isEmpty(item.name) && item.name.contains(queryFilter, true)
    }

    object WordPrefixMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            // A query without a space always fails here, but a single word with a trailing space,
            // such as "chic ", passes this check and is matched as one word.
            if (TextUtils.isEmpty(item.name) || TextUtils.isEmpty(queryFilter) || !queryFilter.contains(" ")) {
                return false
            }
            val itemWords = item.name.lowercase(Locale.getDefault()).split(" ")
                .filter { it.isNotEmpty() }
            val queryWords = queryFilter.lowercase(Locale.getDefault()).split(" ")
                .filter { it.isNotEmpty() }
            if (itemWords.isEmpty() || queryWords.isEmpty()) {
                return false
            }

            // Every query word has to prefix one of the item's words, in the same order
            var queryMatchCount = -1
            // Example: item "Chicken Tikka Masala" with query "ch mas". "chicken" matches "ch" and
            // "tikka" is skipped, then "masala" matches "mas" and the result is true. The reversed
            // query "mas ch" fails because matching only moves forward.
            for (itemWord in itemWords) {
                // The index stays in range because the loop breaks as soon as the last query word
                // has matched.
                if (itemWord.startsWith(queryWords[queryMatchCount + 1])) {
                    queryMatchCount++
                }
                if (queryMatchCount == queryWords.lastIndex) {
                    break
                }
            }
            return queryMatchCount == queryWords.lastIndex
        }
    }

    object DescriptionWordMatcher : ItemMatcher {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            if (TextUtils.isEmpty(item.desc) || TextUtils.isEmpty(queryFilter)) {
                return false
            }

            val lowerCase = item.desc.lowercase(Locale.getDefault())
            val wordSet = lowerCase.split(" ")
                .filter { it.isNotEmpty() }
                .toHashSet()
            val queryWords = queryFilter.lowercase(Locale.getDefault()).split(" ")
                .filter { it.isNotEmpty() }
                .toHashSet()
            // Whole-word and order-free, with duplicates collapsed. Punctuation stays attached to
            // words, so the description word "spicy," does not satisfy the query "spicy".
            return wordSet.containsAll(queryWords)
        }
    }
}
