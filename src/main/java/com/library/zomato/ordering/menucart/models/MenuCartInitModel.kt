/*
 * Carries the inputs for opening a restaurant menu and its cart, and moves them between Android
 * components either as a Parcelable or as a Bundle. writeToParcel and the Parcel constructor must
 * stay in lockstep: every field is written and read back at the same position, with booleans as
 * single bytes and nullable Ints through writeValue/readValue. toBundle is a separate, smaller
 * export that leaves out several fields, among them the offers, offer code, isEnabled and
 * disableSavedCart. getCartConfigMode and isGrocery derive behaviour from the raw params query
 * string and the stored mode name.
 */
package com.library.zomato.ordering.menucart.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.actions.api.OrderUtils
import app.auth.token.NetworkUtils
import app.resources3.PrefsHelper
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.menucart.views.CartConfigMode
import java.io.Serializable
import java.util.HashMap

class MenuCartInitModel @JvmOverloads constructor(var resId: Int,
                        var orderType: OrderType,
                        val isPreAddress: Boolean,
                        val vendorId: Int? = null,
                        val eventId: Int? = null,
                        val params: String? = null,
                        var source: String = "res",
                        val isBottomSheetMode: Boolean = true,
                        val isRestaurantContext: Boolean = false,
                        var isEnabled: Boolean = false,
                        val isPickup: Boolean = false,
                        val isOptionalFlag: Boolean = false,
                        var availableOrder: Order? = null,
                        val extraId: String? = null,
                        val postbackParams: String? = null,
                        var goToCart: Boolean = false,
                        val currency: String? = null,
                        val currencyCode: String? = null,
                        var currencySuffix: Boolean = true,
                        val flowType: DeliveryFlowType = DeliveryFlowType.DEFAULT,
                        var countryId: Int? = null,
                        var scrollItemId: String? = null,
                        var isOrpEnabled : Boolean = PrefsHelper.getBoolean("is_orp_enabled", false),
                        var queryParamsMap: Map<String, String>? = null,
                        var offers: ArrayList<Offer>? = null,
                        var offerCode: String? = null,
                        var orderId: String? = null,
                        var cartConfigModeString: String = CartConfigMode.bottom_sheet.name): Parcelable {

    /** When set, the menu's cart is not kept as a saved cart for this restaurant. */
    var disableSavedCart: Boolean = false

    // Reads fields in exactly the order writeToParcel writes them; inserting or reordering a field
    // on one side only shifts every later read. The 23 positional arguments end at isOrpEnabled,
    // and the remaining fields are filled in the body. A null order-type string falls back to
    // DELIVERY, but an unknown non-null name makes valueOf throw. The !! on source holds for
    // parcels from writeToParcel because source is a non-null String.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            OrderType.valueOf(parcel.readString() ?: OrderType.DELIVERY.name),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readSerializable() as Order?,
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            DeliveryFlowType.valueOf(parcel.readString() ?: DeliveryFlowType.DEFAULT.name),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
    ) {

        // The map is preceded by its entry count. A null map was written as count 0, so it comes
        // back as an empty map rather than null.
        val map = HashMap<String, String>()
        val size = parcel.readInt()
        repeat(size) {
            val k = parcel.readString()
            // A pair is stored only when both its key and its value are non-null.
            if (k != null) {
                val v = parcel.readString()
                if (v != null) {
                    map[k] = v
                }
            }
        }
        queryParamsMap = map
        // The safe cast yields null when the stored object is not an ArrayList, including when
        // null was written.
        offers = parcel.readSerializable() as? ArrayList<Offer>
        offerCode= parcel.readString()
        orderId = parcel.readString()
        // A missing mode string falls back to the bottom-sheet name, matching the constructor
        // default.
        cartConfigModeString = parcel.readString() ?: CartConfigMode.bottom_sheet.name
        // Read last because writeToParcel writes it last.
        disableSavedCart = parcel.readByte() != 0.toByte()
    }

    // Nullable Ints are put only when present, so readers see the key as absent rather than zero,
    // while null Strings are still put under their keys. The offers, offer code, isEnabled,
    // isOptionalFlag, isOrpEnabled and disableSavedCart travel only through the parcel.
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        bundle.putString("delivery_mode", orderType.deliveryModePickup)
        bundle.putString("delivery_flow_type", flowType.flow)
        bundle.putBoolean("is_pre_address", isPreAddress)
        countryId?.let { bundle.putInt("country_id", it) }
        bundle.putString("currency", currency)
        bundle.putString("currency_code", currencyCode)
        bundle.putBoolean("currency_suffix", currencySuffix)
        vendorId?.let { bundle.putInt("vendor_id", it) }
        eventId?.let { bundle.putInt("event_id", it) }
        bundle.putString(OrderUtils.queryParamsKey, params)
        bundle.putBoolean("is_pickup", isPickup)
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)
        bundle.putString("key_interaction_source", source)
        bundle.putBoolean("restaurant_context", isRestaurantContext)
        bundle.putSerializable("availableOrder", availableOrder)
        bundle.putBoolean("go_to_cart", goToCart)
        bundle.putString(OrderUtils.contextualMenuItemKey, extraId)
        bundle.putString("postback_params", postbackParams)
        bundle.putString("scroll_and_animate_item_id", scrollItemId)
        // If the map is not Serializable, the cast makes this store null under the key; a HashMap,
        // as built by the Parcel constructor, passes.
        bundle.putSerializable("query_params_map", queryParamsMap as? Serializable)
        bundle.putString("order_id", orderId)
        bundle.putString("cart_config_mode", cartConfigModeString)
        return bundle
    }

    // Grocery flows always use the bottom sheet, whatever cartConfigModeString holds.
    fun getCartConfigMode(): CartConfigMode {
        return if(isGrocery()){
            CartConfigMode.bottom_sheet
        }  else{
            // Unknown mode strings fall back to the bottom sheet
            when (cartConfigModeString) {
                // The stored string is matched against enum names exactly, so "full_page" selects
                // full_page, while "FULL_PAGE" or an empty string falls through to bottom_sheet.
                CartConfigMode.bottom_sheet.name -> CartConfigMode.bottom_sheet
                CartConfigMode.full_page.name -> CartConfigMode.full_page
                else -> CartConfigMode.bottom_sheet
            }
        }
    }

    // The params string is parsed on every call; nothing is cached.
    fun isGrocery(): Boolean {
        val queryParams = NetworkUtils.parseQueryString(params)
        val flowType = queryParams["flow_type"] as? String
        // The comparison is case-sensitive. For example, a parsed map with flow_type=grocery gives
        // true, but flow_type=Grocery, a missing key or a non-String value gives false.
        return flowType?.equals("grocery") == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(orderType.name)
        parcel.writeByte(if (isPreAddress) 1 else 0)
        parcel.writeValue(vendorId)
        parcel.writeValue(eventId)
        parcel.writeString(params)
        parcel.writeString(source)
        parcel.writeByte(if (isBottomSheetMode) 1 else 0)
        parcel.writeByte(if (isRestaurantContext) 1 else 0)
        parcel.writeByte(if (isEnabled) 1 else 0)
        parcel.writeByte(if (isPickup) 1 else 0)
        parcel.writeByte(if (isOptionalFlag) 1 else 0)
        parcel.writeSerializable(availableOrder)
        parcel.writeString(extraId)
        parcel.writeString(postbackParams)
        parcel.writeByte(if (goToCart) 1 else 0)
        parcel.writeString(currency)
        parcel.writeString(currencyCode)
        parcel.writeByte(if (currencySuffix) 1 else 0)
        parcel.writeString(flowType.flow)
        parcel.writeValue(countryId)
        parcel.writeString(scrollItemId)
        parcel.writeByte(if (isOrpEnabled) 1 else 0)
        // Writes the entry count first, then key and value strings in the map's iteration order; a
        // null map writes only a count of 0.
        queryParamsMap?.let {
            parcel.writeInt(it.size)
            it.entries.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }?: kotlin.run { parcel.writeInt(0) }
        parcel.writeSerializable(offers)
        parcel.writeString(offerCode)
        parcel.writeString(orderId)
        parcel.writeString(cartConfigModeString)
        // disableSavedCart is not a constructor parameter, so it has to be appended here and
        // restored after construction.
        parcel.writeByte(if (disableSavedCart) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuCartInitModel> {
            override fun createFromParcel(parcel: Parcel): MenuCartInitModel {
                return MenuCartInitModel(parcel)
            }

            // Returns an array of nulls of the requested size, for the platform to fill.
            override fun newArray(size: Int): Array<MenuCartInitModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
