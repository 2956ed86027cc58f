/*
 * Decodes one restaurant section JSON object by hand. It reads section_type, decodes header,
 * footer and section_items through the shared Gson from GsonHelper, then derives the item count.
 * The items must be decoded before the count, since the count is taken from their list size.
 */
package com.library.zomato.ordering.restaurant.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RestaurantSectionModelParser : JsonDeserializer<RestaurantSectionModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RestaurantSectionModel {

        val restaurantSectionModel = RestaurantSectionModel()

        // A null or non-object element makes this cast throw.
        val jsonObject = json as JsonObject
        val header = jsonObject[RestaurantSectionModel.HEADER]
        val footer = jsonObject[RestaurantSectionModel.FOOTER]
        // section_type is required: a missing key or a JSON null throws here.
        val sectionType = jsonObject[RestaurantSectionModel.SECTION_TYPE].asString
        restaurantSectionModel.sectionType = sectionType
        // Gson returns null for a null element, so an absent header, footer or section_items
        // leaves that field null.
        restaurantSectionModel.header = GsonHelper.getGson().fromJson(
            header,
            object : TypeToken<RestaurantSectionHeader>() {

            }.type
        )

        restaurantSectionModel.footer = GsonHelper.getGson().fromJson(
            footer,
            object : TypeToken<RestaurantSectionFooter>() {

            }.type
        )
        restaurantSectionModel.sectionItems = GsonHelper.getGson().fromJson(
            jsonObject[RestaurantSectionModel.SECTION_ITEMS],
            object : TypeToken<List<BaseRestaurantSectionItemData>>() {

            }.type
        )
        // Example: RES_PHOTOS with 5 items gives 5, and with no section_items gives 0; RES_BUFFET
        // gives 2 whether it has 7 items or none.
        restaurantSectionModel.sectionItemCount = getSectionItemsCount(
            sectionType,
            restaurantSectionModel.sectionItems?.size
        )

        return restaurantSectionModel
    }

    private fun getSectionItemsCount(sectionType: String, count: Int?): Int {
        return when(sectionType){
            RestaurantSectionModel.SECTION_RES_DAILY_MENU,
            RestaurantSectionModel.SECTION_RES_BRUNCH,
            RestaurantSectionModel.SECTION_RES_BUFFET,
            RestaurantSectionModel.SECTION_RES_EVENTS,
            RestaurantSectionModel.SECTION_RES_POSTS -> 2
            else -> count ?: 0
        }
    }
}
