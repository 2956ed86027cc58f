/*
 * Picks the Java type for a restaurant section item from its "type" string, then hands the whole
 * object back to Gson's context to parse as that type. deserialize reads the type and asks typeFor
 * for a target; it falls back when there is no match or no context. typeFor returns either a plain
 * class or, through single and multiple, a RestaurantSectionSingleItemData or
 * RestaurantSectionMultipleItemData wrapper parameterized by the item class. The companion keeps
 * no state, so typeFor can be called without an instance.
 */
package com.library.zomato.ordering.restaurant.data

import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddPhotoSectionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSectionBuffetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData.SectionItemTypes
import java.lang.reflect.Type

/**
 * Reads one restaurant section item as the class its "type" names (the classes the section
 * mapper and the menu's header row cast it to). An item of any other type comes as a plain
 * BaseRestaurantSectionItemData holding only its type.
 */
class RestaurantSectionItemDeserializer : JsonDeserializer<BaseRestaurantSectionItemData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseRestaurantSectionItemData? {
        // Input that is not an object (a JSON array, primitive or JSON null, or a null element)
        // yields null instead of throwing.
        val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // A missing or non-primitive "type" leaves type null, so typeFor finds no match and the
        // fallback item carries a null type.
        val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val itemType = typeFor(type)
        // With no context, nested fields cannot be parsed, so the known types also fall back to
        // the bare item.
        if (itemType == null || context == null) {
            return BaseRestaurantSectionItemData().also { it.type = type }
        }
        // The same object, "type" included, is parsed again, so a target class that maps "type"
        // gets it filled too.
        return context.deserialize(obj, itemType)
    }

    companion object {
        /**
         * Builds the parameterized type RestaurantSectionSingleItemData<item>, so Gson reads the
         * generic field as that class. For example, single(DeepLinkButtonData::class.java) gives
         * RestaurantSectionSingleItemData<DeepLinkButtonData>.
         */
        private fun single(item: Class<*>): Type =
            TypeToken.getParameterized(RestaurantSectionSingleItemData::class.java, item).type

        /**
         * Same as single, but for the multiple-item wrapper; only the horizontal icon list uses
         * it, with UserActionButton.
         */
        private fun multiple(item: Class<*>): Type =
            TypeToken.getParameterized(RestaurantSectionMultipleItemData::class.java, item).type

        /**
         * Compares the string with each SectionItemTypes constant's type in order, and the first
         * match wins. An unlisted string returns null. For example, the contact-map type gives
         * RestaurantSectionSingleItemData<RestaurantAddressSectionItemData>, while the paragraph
         * type gives ParagraphData directly, with no wrapper.
         */
        fun typeFor(type: String?): Type? = when (type) {
            SectionItemTypes.TYPE_RES_HEADER.type -> RestaurantHeaderData::class.java
            SectionItemTypes.TYPE_DEEPLINK_GRID.type -> CoreFeaturesGridModel::class.java
            SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type -> multiple(UserActionButton::class.java)
            SectionItemTypes.TYPE_CONTACT_MAP.type -> single(RestaurantAddressSectionItemData::class.java)
            SectionItemTypes.TYPE_ADD_PHOTO.type -> RestaurantAddPhotoSectionButtonModel::class.java
            SectionItemTypes.TYPE_BUTTON_DEEPLINK.type -> single(DeepLinkButtonData::class.java)
            SectionItemTypes.TYPE_RATING_RESET.type -> single(RestaurantRatingResetData::class.java)
            SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type -> single(DailyMenuItem::class.java)
            SectionItemTypes.TYPE_PARAGRAPH.type -> ParagraphData::class.java
            SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type -> DeepLinkButtonListData::class.java
            SectionItemTypes.TYPE_ICON_LABEL_LIST.type -> RestaurantIconLabelListModel::class.java
            SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type -> RestaurantTitleDescriptionListModel::class.java
            SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type -> RestaurantTitleDescriptionButtonModel::class.java
            SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type -> FunctionBookingData::class.java
            SectionItemTypes.TYPE_CFT_DETAILS.type -> CFTDetailsData::class.java
            // Events and posts share the single wrapper but differ in the item class they parse.
            SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type -> single(RestaurantEventItemData::class.java)
            SectionItemTypes.TITLE_TAGS_DATE.type -> single(RestaurantPostItemData::class.java)
            SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type -> TitleSubtitleImageAlertData::class.java
            SectionItemTypes.TYPE_BUFFET_SECTIONS.type -> RestaurantSectionBuffetData::class.java
            SectionItemTypes.TYPE_TAGS_PILLS.type -> ResturantSectionTagPillsData::class.java
            // Active and inactive order actions parse into separate classes, so the type string
            // alone decides which state's data a caller receives.
            SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type -> ActiveStateOrderData::class.java
            SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type -> InActiveStateOrderData::class.java
            else -> null
        }
    }
}
