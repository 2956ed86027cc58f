/*
 * Parses review page sections with the app's shared Gson from GsonHelper and checks the object
 * each "type" yields. A section's "data" is read into the class its type names, and nested "items"
 * are read the same way, so one parse builds a header with a tag and a submit button under it. An
 * unknown type keeps its name with null data, and a missing type yields no item at all.
 * PostRatingResponseData holds its sections in the same form.
 */
package com.zomato.library.mediakit.reviews

import app.http.GsonHelper
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.network.data.PageHeaderData
import review.network.data.SubmitButtonItemData

/** The review page's sections: each "type" picks the class its "data" is read into. */
@RunWith(RobolectricTestRunner::class)
class ReviewSectionParsingTest {

    /**
     * The result is nullable because a JSON object without "type" parses to null.
     */
    private fun parse(json: String): ReviewSectionItem? =
        GsonHelper.getGson().fromJson(json, ReviewSectionItem::class.java)

    @Test
    fun typeChoosesTheDataClassAndChildItemsAreParsedTheSameWay() {
        val item = parse(
            """{"type":"PAGE_HEADER","data":{"title":{"text":"Rate your meal"}},
               "items":[{"type":"TAG","data":{"id":4,"text":"Tasty","post_key":"t4"}},
                        {"type":"SUBMIT_BUTTON","data":{}}]}"""
        )
        assertEquals("PAGE_HEADER", item!!.type)
        assertEquals("Rate your meal", (item.data as PageHeaderData).title?.text)
        val tag = item.items!![0].data as ReviewTagItemData
        // The JSON keys id, text and post_key land in tagId, text and postKey.
        assertEquals(4, tag.tagId)
        assertEquals("Tasty", tag.text)
        assertEquals("t4", tag.postKey)
        assertTrue(item.items!![1].data is SubmitButtonItemData)
    }

    @Test
    fun unknownTypeKeepsTheTypeButNoDataAndMissingTypeGivesNoItem() {
        val item = parse("""{"type":"SOMETHING_NEW","data":{"title":"x"}}""")
        assertEquals("SOMETHING_NEW", item!!.type)
        // The unknown type's "data" is dropped even though it holds valid JSON.
        assertNull(item.data)
        // Unlike the unknown type, here the whole section is null, not just its data.
        assertNull(parse("""{"data":{}}"""))
    }

    @Test
    fun postRatingResponseCarriesItsSections() {
        val response = GsonHelper.getGson().fromJson(
            """{"items":[{"type":"PAGE_HEADER","data":{"title":{"text":"Thanks"}}}]}""",
            PostRatingResponseData::class.java
        )
        assertEquals("Thanks", (response.items!![0].data as PageHeaderData).title?.text)
    }
}
