package app.offline.search

import java.text.Normalizer
import java.util.Locale

internal object SearchTextUtils {

    /**
     * Normalizes the string to do the text matching with
     *
     * Removes unicode encodings like diacritics,
     * puncutations/special-characters and converts to lowercase
     */
    fun normalize(data: String): String {

        var s = data

        // normalizing all forms of these special characters
        s = Normalizer.normalize(s, Normalizer.Form.NFD)
        s.replace("[^\\p{ASCII}]".toRegex(), "")

        // converting to a common case to perform text operations
        s = s.lowercase(Locale.ROOT)

        // removing puncutations      # -, ., comma, semi-colon, :, ", `,
        s = s.replace("[-.,;:\"`/]".toRegex(), " ")

        // removing all special characters, leaving only alpha-numerics & space
        // from the string
        s = s.replace("[^A-Za-z0-9 ]".toRegex(), "")

        // Example: "Café-Bar!" becomes "cafe bar". NFD splits é into e and an accent mark, which
        // the last replace drops along with "!".
        return s
    }

    fun tokenize(data: String): List<String> {

        val tokens = data.split(" ")

        // Runs of spaces leave empty pieces that are filtered out, so "a  b " gives [a, b] and
        // blank input gives an empty list.
        return tokens.map { it.trim() }.filter { it.isNotEmpty() }
    }


}
