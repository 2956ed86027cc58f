/*
 * Gson-mapped response bundling map data, prompt, pin info, two buttons, current-location info,
 * map footer and GPS message; every field starts null and stays null when its key is absent.
 */
package com.library.zomato.ordering.order.address.v2.models

import app.location.model.LocationMapFooter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

/**
 * Unlike the rv.LocationData that the row models extend, this is a plain JSON holder.
 */
class LocationData {

    @SerializedName("map_data")
    @Expose
    var mapData: MapData? = null

    @SerializedName("bottom_container")
    @Expose
    var bottomPromptContainer: BottomPromptContainer? = null
        /**
         * With private setters, other code can only read these; Gson fills them by reflection,
         * while mapData and gpsMessageData stay publicly writable.
         */
        private set

    @SerializedName("pin_location_info")
    @Expose
    var pinLocationInfoUI : PinLocationInfo? = null
        private set

    @SerializedName("confirm_button")
    @Expose
    var confirmButton: ButtonData? = null
        private set

    @SerializedName("secondary_button")
    @Expose
    var secondaryButton: ButtonData? = null
        private set

    @SerializedName("current_location_info")
    @Expose
    var currentLocationInfo: CurrentLocationInfo? = null
        private set

    @SerializedName("location_map_footer")
    @Expose
    var locationMapFooter: LocationMapFooter? = null
        private set

    @SerializedName("gps_message_data")
    @Expose
    var gpsMessageData : MessageData? = null
}
