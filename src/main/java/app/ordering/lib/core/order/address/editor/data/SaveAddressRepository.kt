/*
 * Holds the state of one address save and does the upload. The view model builds its list from
 * buildRows(), writes each typed value through setValue() and the chosen tag through selectedTag,
 * and checks firstMissingField() before calling save(). save() registers this repository with
 * CartNetwork and starts the add-address request. onActionFinished() picks out that request's
 * answer, unregisters, and posts a SaveResult to result, which the view model observes.
 * deviceLocation should be set before save(); when it is null, the cached store coordinates are
 * sent instead.
 */
package app.ordering.lib.core.order.address.editor.data

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.location.LocationEventTracking
import app.http.GsonHelper
import app.location.LocationCacheManager
import app.order.network.CartActionListener
import app.order.network.CartNetwork
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.SaveAddressMapConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The address being saved: the location picked before (from the starter config), the rows of its
 * address template (text fields, then tags), the values typed into them, and the upload.
 */
class SaveAddressRepository(
    val config: LocationSearchActivityStarterConfig,
    private val tracker: LocationEventTracking?,
    val isMapless: Boolean
) : CartActionListener {

    /** Outcome of the last upload: the saved address, or null with [error] set. */
    class SaveResult(val address: UserAddress?, val error: String?)

    /**
     * Typed values keyed by field id. Insertion order is kept, so the joined address text follows
     * the order in which each id was first set, not the template's order; setting an id again
     * keeps its place.
     */
    private val values = LinkedHashMap<String, String>()
    /**
     * Written only by onActionFinished(); everyone else reads it through result.
     */
    private val saveResult = MutableLiveData<SaveResult>()
    /**
     * Starts from the alias of the address being edited. buildRows() takes a template's
     * preselected tag only while this is still null.
     */
    var selectedTag: String? = config.mapConfig?.userAddress?.alias
    /**
     * Set by the view model from the device's fix. save() falls back to the location store's
     * coordinates when this is null.
     */
    var deviceLocation: Location? = null

    /**
     * Read from the starter config on each access, so these follow whatever the config holds at
     * call time.
     */
    val location: ZomatoLocation?
        get() = config.mapConfig?.zomatoLocation
    val userAddress: UserAddress?
        get() = config.mapConfig?.userAddress
    val result: LiveData<SaveResult>
        get() = saveResult

    /** Text fields first, in template order, then the tags of the template's tag and selector fields. */
    fun buildRows(): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // With no template this is empty, so the list has no field, tag or button rows.
        val fields = location?.addressTemplate?.fields.orEmpty()
        fields.forEach { field ->
            val id = field.id ?: return@forEach
            // The text is refilled from values, so rebuilding keeps what was typed. A missing
            // isOptional counts as optional here, matching firstMissingField().
            field.textfield?.let {
                rows.add(
                    AddressField(
                        text = values[id].orEmpty(),
                        identifier = id,
                        hint = it.title?.text.orEmpty(),
                        optional = it.isOptional ?: true,
                        textHint = it.placeholder?.text.orEmpty()
                    )
                )
            }
        }
        fields.forEach { field ->
            val tags = field.locationTag?.options ?: field.selector?.options ?: return@forEach
            tags.forEach { tag ->
                val title = tag.title?.text.orEmpty()
                // A tag with no id uses its title as its value, e.g. the title "Home" gives the
                // value "Home".
                rows.add(AddressTag(title, tag.id ?: title, identifier = field.id.orEmpty()))
                // Only the first preselected tag is taken, and only when no tag has been chosen
                // yet.
                if (tag.isSelected == true && selectedTag == null) selectedTag = tag.id ?: title
            }
        }
        // The template's primary button, if any, is always the last row.
        location?.addressTemplate?.primaryButton?.let { rows.add(SaveAddressButtonData(it)) }
        return rows
    }

    fun setValue(identifier: String, text: String) {
        values[identifier] = text
    }

    /**
     * Blank entries do not count, so a field typed and then cleared leaves this false.
     */
    fun hasValues(): Boolean = values.values.any { it.isNotBlank() }

    /** Identifier of the first required text field still empty, or null when all are filled. */
    fun firstMissingField(): String? =
        location?.addressTemplate?.fields.orEmpty().firstOrNull { field ->
            val text = field.textfield ?: return@firstOrNull false
            // Only isOptional == false makes a field required, so null counts as optional.
            // Example: a required field holding "  " is reported as missing.
            text.isOptional == false && values[field.id.orEmpty()].isNullOrBlank()
        }?.id

    /** Uploads the address; the result arrives on [result]. */
    fun save() {
        // Registered before the request so its answer reaches onActionFinished(), which removes
        // this listener again.
        CartNetwork.addListener(this)
        val latLng = location?.getLatLng()
        val device = deviceLocation
        val store = LocationCacheManager.getInstance().locationStore
        // Blank values are dropped from both the joined text and the JSON. Example: {flat: "4B",
        // floor: "", landmark: "Park"} sends "4B, Park" and {"flat":"4B","landmark":"Park"}.
        val textValues = values.filterValues { it.isNotBlank() }
        CartNetwork.addAddress(
            textValues.values.joinToString(", "),
            selectedTag.orEmpty(),
            values["delivery_instructions"].orEmpty(),
            "0",
            "",
            (userAddress?.id ?: 0).toString(),
            "",
            "",
            latLng?.latitude.toString(),
            latLng?.longitude.toString(),
            location?.place,
            false,
            location?.locationId.toString(),
            "",
            GsonHelper.getGson().toJson(textValues),
            (device?.latitude ?: store.latitude).toString(),
            (device?.longitude ?: store.longitude).toString(),
            LocationCacheManager.getInstance().accuracy.toString(),
            (config.mapConfig as? SaveAddressMapConfig)?.mapMovedByUser ?: false,
            LocationCacheManager.hasFineLocationPermission(),
            LocationCacheManager.isLocationModeOn,
            false,
            if (isMapless) "mapless_flow" else "map_flow"
        )
    }

    override fun onActionFinished(
        actionCode: Int,
        extra: Int,
        responseType: Int,
        data: Any?,
        cartType: Int,
        status: Boolean,
        message: String?,
        actionName: String?
    ) {
        // Every other cart action reaching this listener is ignored; only action code 2403 is
        // handled.
        if (actionCode != 2403) return
        // Unregisters so later cart actions no longer reach this repository; another save()
        // registers it again.
        CartNetwork.listeners.remove(this)
        val response = (data as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer)?.responseContainer
        val address = response?.userAddress
        val latLng = location?.getLatLng()
        // Success needs all three: status true, an address in the response, and no server error
        // message.
        if (status && address != null && response.errorMessage == null) {
            tracker?.trackAddAddressApiResult(config.sessionId, address, latLng, null)
            saveResult.value = SaveResult(address, null)
        } else {
            // The server's error message wins over the callback's message. Both may be null, in
            // which case the view model shows its generic text.
            val error = response?.errorMessage ?: message
            tracker?.trackAddAddressApiFailed(config.sessionId, latLng, if (isMapless) "mapless_flow" else "map_flow", null, error)
            // Assigned with setValue, so this callback must run on the main thread.
            saveResult.value = SaveResult(null, error)
        }
    }
}
