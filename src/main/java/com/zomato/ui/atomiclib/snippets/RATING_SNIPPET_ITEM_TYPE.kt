/*
 * Lists the rating kinds; their lowercase names are the JSON type strings the deserializer
 * matches.
 */
package com.zomato.ui.atomiclib.snippets

enum class RATING_SNIPPET_ITEM_TYPE {
    tag, tag_v2, stars, text, block, bar
}
