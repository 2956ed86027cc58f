/*
 * Holds the contact details for the next page of a restaurant, as a serializable ActionData
 * payload that Gson fills from JSON.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.BookCallOut
import com.zomato.restaurantkit.newRestaurant.data.TimingUI
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

class RestaurantContactNextPageData : Serializable, ActionData {
    /**
     * The two BookCallOut fields share one type, so only their keys tell them apart.
     */
    @Expose
    @SerializedName("tr_details")
    var trDetails : BookCallOut? = null

    @Expose
    @SerializedName("o2_details")
    var o2Details : BookCallOut? = null


    /**
     * Opening-time display data from "open_now"; it stays null if the key is missing.
     */
    @Expose
    @SerializedName("open_now")
    var openNowDetails : TimingUI? = null

    /**
     * Phone arrives as a display string, and no format is checked here.
     */
    @Expose
    @SerializedName("phone_str")
    var phone : String? = null
}
