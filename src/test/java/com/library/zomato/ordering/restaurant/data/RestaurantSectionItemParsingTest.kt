/*
 * Parses a fixed menu answer with the app's shared Gson and checks that each section item is built
 * as the class its "type" field picks. The single test reads the JSON string into ZMenuInfo and
 * takes its restaurant. It then walks the three sections by index, casting each item and checking
 * a few of its fields. A type with no known class is expected to stay a bare
 * BaseRestaurantSectionItemData that holds only its type. Items are reached by position, so
 * reordering items or sections in the JSON changes which cast each assertion makes.
 */
package com.library.zomato.ordering.restaurant.data

import app.http.GsonHelper
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.library.zomato.ordering.data.ZMenuInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The menu answer's restaurant carries the restaurant page's sections; each section item comes as
 * the class its "type" names, which the menu's header row and the page's section mapper cast to.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantSectionItemParsingTest {

    /**
     * The assertions expect snake_case keys to land on differently named properties:
     * header_right_subtitle on o2DdtObject and restaurant_timing_info on timingInfo. The paragraph
     * item carries no data and the pills item holds three empty objects, so only their class and
     * list size are checked.
     */
    private val answer = """
        {"restaurant": {"id": 1234, "name": "Biryani Blues",
          "header_right_subtitle": {"text": "30 min"},
          "restaurant_timing_info": {"text": "Open till 11 PM"},
          "sections": [
            {"section_type": "RES_DETAILS", "section_items": [
              {"type": "res_header", "bg_color": {"type": "red", "tint": "500"},
               "data": {"trailing_blocks": [{"title": {"text": "4.3 Delivery"}}, {"title": {"text": "4.1 Dining"}}]}},
              {"type": "paragraph"},
              {"type": "contact_map", "data": {"location": {"address": "12 MG Road, Bengaluru", "dark_kitchen": false}}},
              {"type": "something_new", "data": {"x": 1}},
              {"type": "order_item_action_active", "title": {"text": "Your order is on its way"}, "data": {}}
            ]},
            {"section_type": "RES_REVIEWS", "section_items": [
              {"type": "tags_pills", "title": {"text": "Read what people say"}, "data": [{}, {}, {}]}
            ]},
            {"section_type": "RES_FEATURES", "section_items": [
              {"type": "deeplink_grid", "data": [
                {"title": {"text": "Table booking"}, "type": "book", "deeplink": "zomato://book/1234"},
                {"title": {"text": "Order online"}, "subtitle": {"text": "Delivery"}, "deeplink": "zomato://menu/1234"}
              ]}
            ]}
          ]}}
    """.trimIndent()

    @Test
    fun sectionItemsComeAsTheClassTheirTypeNames() {
        // The !! fails the test at once if the restaurant key is not read at all.
        val restaurant = GsonHelper.getGson().fromJson(answer, ZMenuInfo::class.java).restaurant!!
        assertEquals("30 min", restaurant.o2DdtObject?.text)
        assertEquals("Open till 11 PM", restaurant.timingInfo?.text)
        // Nothing in the answer fills the runner object, so it must stay null.
        assertNull(restaurant.o2Runnerobject)

        val details = restaurant.sections!![0]
        assertEquals("RES_DETAILS", details.sectionType)
        // The cast is itself a check: an item built as the wrong class throws ClassCastException
        // and fails the test.
        val header = details.sectionItems!![0] as RestaurantHeaderData
        assertEquals(BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type, header.type)
        // Trailing blocks must keep their JSON order, with the delivery rating first and then
        // dining.
        assertEquals(listOf("4.3 Delivery", "4.1 Dining"), header.data?.trailingBlocks?.map { it.title?.text })
        assertEquals("red", header.bgColor?.type)
        assertTrue(details.sectionItems!![1] is ParagraphData)

        // A contact_map item comes wrapped, so two casts are needed: the outer item is a
        // RestaurantSectionSingleItemData, and its data field holds the address model.
        val address = (details.sectionItems!![2] as RestaurantSectionSingleItemData<*>).data as RestaurantAddressSectionItemData
        assertEquals("12 MG Road, Bengaluru", address.location?.address)
        assertEquals(false, address.location?.darkKitchen)

        // A type the page doesn't know keeps only its type.
        val unknown = details.sectionItems!![3]
        // Comparing javaClass exactly, rather than using is, proves that no subclass was chosen
        // for the unknown type.
        assertEquals(BaseRestaurantSectionItemData::class.java, unknown.javaClass)
        assertEquals("something_new", unknown.type)

        val order = details.sectionItems!![4] as ActiveStateOrderData
        assertEquals("Your order is on its way", order.title?.text)
        // An empty data object must still yield a non-null value.
        assertTrue(order.data != null)

        val pills = restaurant.sections!![1].sectionItems!![0] as ResturantSectionTagPillsData
        assertEquals("Read what people say", pills.title?.text)
        // Three empty objects in data give three entries, so the list is kept even when its
        // entries hold nothing.
        assertEquals(3, pills.data?.size)

        val grid = restaurant.sections!![2].sectionItems!![0] as CoreFeaturesGridModel
        assertEquals(listOf("Table booking", "Order online"), grid.data?.map { it.title?.text })
        // The second tile has no type key but still parses, and its deeplink key must land in
        // deepLink.
        assertEquals("zomato://menu/1234", grid.data!![1].deepLink)
        assertEquals("Delivery", grid.data!![1].subtitle?.text)
    }
}
