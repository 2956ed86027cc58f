/*
 * Checks which header MenuCategoryHeaderData.get builds for a ZMenuCategory. category creates one
 * whose id comes from its name. header passes that category with menu id m1, an optional count
 * map, and the category's own name and item count.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** A menu category's header: plain, folding with its dish count and cart count, or none without a name. */
class MenuCategoryHeaderTest {

    private fun category(name: String, collapsible: Boolean, dishes: Int) = ZMenuCategory().apply {
        id = "c-$name"
        this.name = name
        isCollapsible = collapsible
        itemCount = dishes
    }

    /**
     * countMap holds cart quantities keyed by dish id; header passes it on unchanged so that the
     * count text can be checked.
     */
    private fun header(category: ZMenuCategory, countMap: Map<String, Int> = emptyMap()) =
        MenuCategoryHeaderData.get(category, "m1", false, countMap, null, name = category.name, itemCount = category.itemCount, isFavorite = false)

    @Test
    fun plainCategoryGetsPlainHeader() {
        val data = header(category("Starters", false, 3))!!
        assertFalse(data is MenuExpandableCategoryHeaderData)
        assertEquals("Starters", data.title)
        assertEquals("c-Starters", data.id)
    }

    @Test
    fun foldingCategoryShowsDishCountAndCartCount() {
        val data = header(category("Mains", true, 4), mapOf("d1" to 2, "d2" to 3)) as MenuExpandableCategoryHeaderData
        assertEquals(" (4)", data.subtitle.text)
        // The count text is the sum of the map's values, 2 + 3 = 5. With an empty map it is the
        // empty string, not "0".
        assertEquals("5", data.getCountText())
        assertFalse(data.shouldShowExpandIcon)
        assertEquals("", (header(category("Sides", true, 1)) as BaseExpandableHeaderData).getCountText())
    }

    @Test
    fun unnamedCategoryHasNoHeader() {
        // An empty name yields null rather than a header with no title.
        assertNull(header(category("", true, 2)))
    }
}
