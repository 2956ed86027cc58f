/*
 * Gson-read plan-page section that holds a title, a timer, a ribbon, a subtitle, a footer and a
 * click action, each of which is null when its key is missing.
 */
package com.application.zomato.red.data

import app.gold.data.GoldLightningTimerData
import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.ClickActionData

class GoldLightningSection : Sections() {
    @Expose
    @SerializedName("title")
    val titleText: TextData? = null

    @Expose
    @SerializedName("timer")
    val timerData: GoldLightningTimerData? = null

    @Expose
    @SerializedName("ribbon")
    val ribbonText: TextData? = null

    @Expose
    @SerializedName("subtitle")
    val subTitleText: TextData? = null

    @Expose
    @SerializedName("footer")
    val footerText: TextData? = null

    /**
     * This uses ClickActionData from the restaurant models, not the ActionItemData used by
     * FaqTagData.
     */
    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null

}
