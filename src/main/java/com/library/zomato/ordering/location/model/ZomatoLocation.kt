/*
 * Holds a location read from JSON through Gson, using the keys in each @SerializedName, and turns
 * it into a coordinate pair, request parameters and saved-location labels. getLatLng picks one of
 * three coordinate pairs in a fixed order. getLatitude, getLongitude and getLocationParams all
 * read through it, so changing that order changes what is sent. clone makes a deep copy by writing
 * and reading the whole object with Java serialization, and copyWithoutId builds on it. The nested
 * config types are serializable holders, and GPSSnappingConfig also picks the snapping entry that
 * fits a given accuracy.
 */
package com.library.zomato.ordering.location.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.zdatakit.response.Place
import commons.extensions.isValidValue
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.util.HashMap

/**
 * Serializable is what clone relies on: every non-null object reached from these fields must also
 * be serializable, or writing fails and no copy is made.
 */
class ZomatoLocation : Serializable, Cloneable {
    companion object {
        const val TYPE_LOCATION_GPS_PROMPT = "LOCATION_GPS_PROMPT"
        const val TYPE_GIVE_LOCATION_PERMISSION = "ALLOW_LOCATION_PERMISSION"
        const val TYPE_LOCATION_UPDATION_PROMPT = "LOCATION_UPDATION_PROMPT"
        const val TYPE_ENABLE_LOCATION = "ENABLE_GPS"
        const val TYPE_SELECT_ADDRESS = "SELECT_ADDRESS"
        const val TYPE_SELECT_PRECISE_LOCATION = "SELECT_PRECISE_LOCATION"
        const val LOCATION_ADDRESS_ID = "address_id"
        const val TYPE_DEFAULT = "DEFAULT"
    }

    /**
     * AlertData with prompt contents; the private setters mean these values reach an instance
     * through deserialization rather than assignment from other classes.
     */
    class LocationPrompt : AlertData() {
        @Expose
        @SerializedName("banner_image")
        var url: ImageData? = null
            private set

        @Expose
        @SerializedName("primary_button")
        var primaryButton: ButtonData? = null
            private set

        @Expose
        @SerializedName("secondary_button")
        var secondaryButton: ButtonData? = null
            private set

        @Expose
        @SerializedName("subtitle")
        var subtitle: TextData? = null
            private set

        /**
         * A val with a default on a class that has a no-arg constructor, so it stays empty when
         * the JSON lacks the key, and Kotlin code cannot change it afterwards.
         */
        @Expose
        @SerializedName("primary_button_text")
        val primaryButtonText: String = ""

        @Expose
        @SerializedName("secondary_button_text")
        val secondaryButtonText: String = ""

        @Expose
        @SerializedName("generic_snippet_data")
        var genericSnippetData: GenericBottomSheetData? = null
            private set

        @Expose
        @SerializedName("map_data")
        var map: MapData? = null
            private set

        /**
         * Defaults to BUTTON_ORIENTATION_HORIZONTAL; the JSON may carry any string here, not only
         * the two constants below.
         */
        @Expose
        @SerializedName("button_orientation")
        val orientation: String = BUTTON_ORIENTATION_HORIZONTAL

        companion object {
            const val BUTTON_ORIENTATION_HORIZONTAL = "horizontal"
            const val BUTTON_ORIENTATION_VERTICAL = "vertical"
        }
    }

    /**
     * Zero stands for no address: getLocationParams sends address_id only when this is nonzero.
     */
    @Expose
    @SerializedName("address_id")
    var addressId: Int = 0

    /**
     * Both null and 0 mean no saved location to getSavedLocationEntity, getSavedLocationText and
     * the location_id parameter; copyWithoutId sets it to null.
     */
    @Expose
    @SerializedName("location_id")
    var locationId: Int? = 0

    @Expose
    @SerializedName("entity_id")
    var entityId: Int = 0

    @Expose
    @SerializedName("entity_name")
    var entityName: String = ""

    @Expose
    @SerializedName("entity_name_alias")
    var entityNameAlias: String = ""

    @Expose
    @SerializedName("entity_title")
    var entityTitle: String? = ""

    @Expose
    @SerializedName("entity_subtitle")
    var entitySubtitle: String? = ""

    /**
     * Third choice in getLatLng, used only when the location and user-defined pairs are both
     * rejected.
     */
    @Expose
    @SerializedName("entity_latitude")
    var entityLatitude: Double = 0.0

    @Expose
    @SerializedName("entity_longitude")
    var entityLongitude: Double = 0.0

    @Expose
    @SerializedName("entity_type")
    var entityType: String = ""

    /**
     * Second choice in getLatLng, after the location pair.
     */
    @Expose
    @SerializedName("user_defined_latitude")
    var userDefinedLatitude: Double? = 0.0

    @Expose
    @SerializedName("user_defined_longitude")
    var userDefinedLongitude: Double? = 0.0

    /**
     * First choice in getLatLng when both this and locationLongitude pass isValidValue.
     */
    @Expose
    @SerializedName("location_latitude")
    var locationLatitude: Double? = 0.0

    @Expose
    @SerializedName("location_longitude")
    var locationLongitude: Double? = 0.0

    @Expose
    @SerializedName("location_type")
    var locationType: String? = null

    @Expose
    @SerializedName("is_order_location")
    var isOrderLocation: Int = 0

    @Expose
    @SerializedName("delivery_subzone_alias_id")
    var deliverySubzoneAliasId: Int = 0

    /**
     * Null leaves is_google_search_enabled out of the parameters; true and false are sent as 1 and
     * 0.
     */
    @Expose
    @SerializedName("is_google_search_enabled")
    var isGoogleSearchEnabled: Boolean? = false

    @Expose
    @SerializedName("distance")
    var distance: String? = null

    @Expose
    @SerializedName("display_title")
    var displayTitle: String? = ""

    @Expose
    @SerializedName("display_subtitle")
    var displaySubtitle: String? = ""

    /**
     * No code here assigns it, so its value comes only from deserialization.
     */
    @Expose
    @SerializedName("city_id")
    var cityId: Int? = null
        private set

    @Expose
    @SerializedName("location_alias")
    var locationAlias: String? = ""

    @Expose
    @SerializedName("order_location_name")
    var orderLocationName: String? = null
        private set

    @Expose
    @SerializedName("location_prompt")
    var locationPrompt: LocationPrompt? = null

    @Expose
    @SerializedName("city")
    var city: City? = null

    @Expose
    @SerializedName("place")
    var place: Place? = null

    @Expose
    @SerializedName("distance_text")
    var distanceText: String? = null

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null

    @Expose
    @SerializedName("config")
    var mapConfig: MapConfig? = null
        private set

    @Expose
    @SerializedName("gps_snapping_config")
    var gpsSnappingConfig: GPSSnappingConfig? = null

    @Expose
    @SerializedName("pois")
    var pois: List<POIData>? = null

    @Expose
    @SerializedName("address_template")
    var addressTemplate: AddressTemplate? = null

    var lat: Double? = null
    var lon: Double? = null
    var shouldRefresh = true
    var poiId: Int? = 0

    /**
     * Deep copy made through Java serialization; returns a plain object when the copy fails.
     */
    public override fun clone(): Any {
        // Any exception, such as a non-serializable object held in a field, yields an empty
        // string, which the next step reads as no copy.
        val serializedObject = try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(this)
            objectOutputStream.close()
            // ISO-8859-1 maps each byte value 0 to 255 to one char and back, so the trip through a
            // String keeps the bytes unchanged.
            byteArrayOutputStream.toString("ISO-8859-1")
        } catch (e: Exception) {
            ""
        }

        val serializableObject = if (serializedObject.isEmpty()) {
            null
        } else {
            try {
                val byteArrayInputStream =
                    ByteArrayInputStream(serializedObject.toByteArray(Charset.forName("ISO-8859-1")))
                ObjectInputStream(byteArrayInputStream).readObject() as? Serializable
            } catch (e: Exception) {
                // an unreadable copy is treated as no copy
                null
            }
        }

        // On any failure the method returns a bare Any, so a caller that casts the result to
        // ZomatoLocation, as copyWithoutId does, then throws ClassCastException.
        val clone = serializableObject as ZomatoLocation?
        clone?.lat = lat
        clone?.lon = lon
        return clone ?: Any()
    }

    fun copyWithoutId(): ZomatoLocation {
        // This cast throws if clone fell back to Any.
        val locationCopy = this.clone() as ZomatoLocation
        // Clearing the id on the copy makes both saved-location getters return empty and drops
        // location_id from its parameters, while this object keeps its id.
        locationCopy.locationId = null
        return locationCopy
    }

    /**
     * Takes the first pair, in the order location, user-defined, entity, whose two halves both
     * pass isValidValue; a pair with only one acceptable half is skipped whole, and null means no
     * pair passed.
     */
    fun getLatLng(): ZLatLng? {
        return if (locationLatitude.isValidValue() && locationLongitude.isValidValue()) {
            ZLatLng(locationLatitude!!, locationLongitude!!)
        } else if (userDefinedLatitude.isValidValue() && userDefinedLongitude.isValidValue()) {
            ZLatLng(userDefinedLatitude!!, userDefinedLongitude!!)
        } else if (entityLatitude.isValidValue() && entityLongitude.isValidValue()) {
            ZLatLng(entityLatitude, entityLongitude)
        } else {
            null
        }
    }

    /**
     * Each call runs getLatLng again and reads one half of a new ZLatLng.
     */
    fun getLatitude(): Double? {
        return getLatLng()?.latitude
    }

    fun getLongitude(): Double? {
        return getLatLng()?.longitude
    }

    fun getLocationParams(): Map<String, String> {
        // Place parameters go in first, so any key put below replaces a value from place under the
        // same key.
        val params = HashMap<String, String>()
        val placeParams = place?.getPlaceParams()
        if (placeParams != null) {
            params.putAll(placeParams)
        }

        // entity_id, is_order_location and delivery_subzone_alias_id are always present, even at
        // 0; for example, entityId 5 gives entity_id=5.
        params.put("entity_id", entityId.toString())
        if (!TextUtils.isEmpty(entityType)) {
            params.put("entity_type", entityType)
        }
        params.put("is_order_location", isOrderLocation.toString())
        params.put("delivery_subzone_alias_id", deliverySubzoneAliasId.toString())
        isGoogleSearchEnabled?.let { params.put("is_google_search_enabled", if (it) "1" else "0") }

        // Despite the user_defined key, the value is from whichever pair getLatLng chose, which
        // may be the location or entity coordinates.
        if (getLatitude().isValidValue()) {
            params.put("user_defined_latitude", getLatitude().toString())
        }
        if (getLongitude().isValidValue()) {
            params.put("user_defined_longitude", getLongitude().toString())
        }
        if (addressId != 0) {
            params.put("address_id", addressId.toString())
        }

        if (locationId != null && locationId != 0) {
            params.put("location_id", locationId.toString())
        }

        // lat and lon go out under their own keys, apart from the pair getLatLng chose.
        if (lat.isValidValue()) {
            params.put("lat", lat.toString())
        }
        if (lon.isValidValue()) {
            params.put("lon", lon.toString())
        }

        return params
    }

    /**
     * Returns empty when locationId is null or 0, else entityName.
     */
    fun getSavedLocationEntity(): String {
        return if (locationId == null || locationId == 0) {
            ""
        } else entityName
    }

    /**
     * Example: with locationId 7, locationAlias Home and entityName Sector 5 the text is "Home
     * (Sector 5)"; with a null or empty alias it is just "Sector 5".
     */
    fun getSavedLocationText(): String {
        return if (locationId == null || locationId == 0) {
            ""
        } else if (!TextUtils.isEmpty(locationAlias)) {
            "$locationAlias ($entityName)"
        } else entityName
    }

    /**
     * Stays null when the JSON lacks the key.
     */
    data class MapConfig(
        @SerializedName("is_mapless_view_on_cart")
        @Expose
        val shouldShowMapLessViewOnCart: Boolean? = null
    ) : Serializable

    /**
     * Both values are nullable, so an entry missing either key still parses;
     * findFirstSnappingConfig decides whether it is usable.
     */
    data class SnappingConfig(
        @SerializedName("time")
        @Expose
        val time: Long? = null,

        @SerializedName("accuracy")
        @Expose
        val accuracy: Int? = null
    ) : Serializable

    /**
     * Each list is nullable, and a null list passed to findFirstSnappingConfig gives null.
     */
    data class GPSSnappingConfig(
        @SerializedName("home_config")
        @Expose
        val homeConfig: List<SnappingConfig>? = null,

        @SerializedName("add_address_config")
        @Expose
        val addAddressConfig: List<SnappingConfig>? = null
    ) : Serializable {

        companion object {
            /**
             * Drops the configs without accuracy or with a missing or zero time, sorts the rest
             * by accuracy in descending order and returns the first one whose accuracy does not
             * exceed the user's accuracy (the first one at all when the user's accuracy is unknown).
             *
             * eg. if user's accuracy is 30 and we have 3 snapping config like
             * 20 - 500
             * 30 - 300
             * 50 - 200
             * so we have a wait time of 300 ms since we matched the second config with the accuracy of 30
             */
            fun findFirstSnappingConfig(userGPSAccuracy: Int?, snappingConfigList: List<SnappingConfig>?): SnappingConfig? {
                if (snappingConfigList == null) return null

                // Sorting is stable, so entries with equal accuracy keep their list order. With
                // the example list and a user accuracy of 10, every accuracy (50, 30, 20) is above
                // 10, so the result is null; an empty list after filtering also gives null. The !!
                // cannot fail, because the filter already removed null accuracies.
                return snappingConfigList
                    .filter { it.accuracy != null && it.time != null && it.time != 0L }
                    .sortedWith(compareByDescending { it.accuracy })
                    .firstOrNull { if (userGPSAccuracy != null) userGPSAccuracy >= it.accuracy!! else true }
            }
        }
    }
}
