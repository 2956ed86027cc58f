/*
 * Top-level response for the payment success page, holding status, message, page title and a list
 * of section items. The item deserializer chooses a concrete class for each item from its type
 * key. The companion holds that key name and the four type values the deserializer matches.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.ZomatoPaySuccessItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class LorneVioSuccessData(
    @Expose @SerializedName("status") public val status: String? = null,
    @Expose @SerializedName("message") public val message: String? = null,
    @Expose @SerializedName("page_title") public val pageTitle: TextData? = null,
    @Expose @SerializedName("section_items") public val sectionItems: List<ZomatoPaySuccessItem>? = null): BaseTrackingData() {
    companion object {

        /**
         * Key read from each section item's JSON object to choose its class; changing it changes
         * the lookup for every item.
         */
        const val TYPE = "type"
        const val TYPE_ZOMATO_PAY_RATING_SECTION = "ZOMATO_PAY_RATING_SECTION"
        const val TYPE_ZOMATO_PAY_USER_SECTION = "ZOMATO_PAY_USER_SECTION"
        const val TYPE_ZOMATO_PAY_RES_SECTION = "ZOMATO_PAY_RES_SECTION"
        const val TYPE_ZOMATO_PAY_ACTION_BUTTONS = "ZOMATO_PAY_ACTION_BUTTONS"

    }
}
