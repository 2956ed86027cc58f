/*
 * Describes what an expandable section header exposes: ids, texts, icons, colors, a map of per-key
 * counts and mutable expanded and favorite state. It also derives a count label by adding up
 * countMap's values.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface BaseExpandableHeaderData {
    val id: String?
    val categoryAdId: String?
    val subtitle: TextData?
    val subtitle2: TextData?
    val linkSubtitle: TextData?
    val titlePrefixIcon: IconData?
    val countMap: Map<String, Int>
    val sectionHeaderColorConfig: SectionHeaderColorConfig?
    val title: String

    var itemCount: Int?

    var expanded: Boolean
    var isFavorite: Boolean?
    var name: String?

    val shouldShowExpandIcon: Boolean

    /**
     * Adds up every value in countMap through getCount and gives no text when the total is 0. For
     * example, {a=2, b=3} gives "5".
     */
    fun getCountText(): String {
        val count: Int = getCount(countMap)
        return if (count == 0) "" else count.toString()
    }

    companion object {
        fun getCount(countMap: Map<String, Int>): Int {
            var count = 0
            val iterator: Iterator<Int> = countMap.values.iterator()
            while (iterator.hasNext()) {
                count += iterator.next()
            }
            return count
        }

        /**
         * Puts a leading space and parentheses around the number with no filtering, so 4 becomes "
         * (4)" and 0 becomes " (0)".
         */
        fun getNoOfItemsText(count: Int): String {
            return " ($count)"
        }
    }
}
