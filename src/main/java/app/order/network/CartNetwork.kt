/*
 * Runs the cart's network actions (deleting and uploading addresses, bookmarking restaurants,
 * marking favourite orders, placing an order) and reports them to one shared listener list. Each
 * action gets a code (1801, 1701/1702, 600/601, 2403, 2100). Most actions tell listeners of the
 * start before the request goes out, then run a Retrofit call off the main thread and tell every
 * listener the finish. Errors never reach the caller; listeners get them as a false status.
 */
package app.order.network

import android.os.AsyncTask
import app.auth.token.NetworkUtils
import com.library.zomato.ordering.data.ZTab
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.FieldMap
import retrofit2.http.Query
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.zomato.zdatakit.response.Place

/** Cart network actions and the listeners told when each starts and finishes. */
object CartNetwork {
    /**
     * Copy-on-write, so each loop below walks a snapshot: a listener that registers another from
     * inside a callback does not disturb the loop in progress.
     */
    @JvmField
    val listeners: MutableList<CartActionListener> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun addListener(listener: CartActionListener) {
        // A listener already in the list is not added again, so it hears each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    interface DeleteAddressApi {
        @FormUrlEncoded
        @POST("order/address/delete_user_address.json")
        fun deleteAddress(
            @Field("address_id") addressId: Int,
            @Field("source") source: String,
            @HeaderMap headers: Map<String, String>
        ): Call<Any>
    }

    /**
     * Deletes a saved address. Every listener is told the start (1801, with the address id) and
     * then the result: the address id as the state code and whether the call succeeded.
     */
    @JvmStatic
    fun deleteAddress(addressId: Int, source: String) {
        // Listeners hear the start before the task is even queued, with the address id in the
        // extra slot and the source as the action name.
        for (listener in listeners) {
            listener.onActionStarted(1801, addressId, source, null)
        }
        // AsyncTask.execute must be called from the main thread; onPostExecute then runs on it.
        DeleteAddressTask(addressId, source).execute()
    }

    class DeleteAddressTask(private val addressId: Int, private val source: String) : AsyncTask<Void, Void, Boolean>() {
        /**
         * Runs off the main thread and waits for the answer; only a 2xx status counts as success,
         * and the body is not read.
         */
        override fun doInBackground(vararg params: Void?): Boolean {
            return try {
                RetrofitHelper.createService(DeleteAddressApi::class.java)
                    .deleteAddress(addressId, source, NetworkUtils.getCommonParams()).execute().isSuccessful
            } catch (e: Exception) {
                // Any exception, such as no network, becomes a failed result instead of reaching
                // the caller.
                false
            }
        }

        override fun onPostExecute(result: Boolean) {
            for (listener in listeners) {
                // The finish carries the address id in the response-type slot and 0 in extra,
                // unlike the start, so listeners must read it from there.
                listener.onActionFinished(1801, 0, addressId, null, 0, result, null, source)
            }
        }
    }

    interface FavoriteApi {
        @FormUrlEncoded
        @POST("order/favorite.json")
        fun markFavorite(
            @Field("tab_id") tabId: String?,
            @Field("favorite") favorite: Int,
            @HeaderMap headers: Map<String, String>
        ): Call<Any>
    }

    /**
     * Marks (1) or unmarks (0) an order tab as favourite; params are tab id, flag and the tab.
     * On success the tab's flag follows; every listener is told the result (1701 add, 1702 remove).
     */
    class MarkFavoriteTask(private val tag: Any?) : AsyncTask<Any?, Void, Boolean>() {
        /**
         * Set from the params in doInBackground and read in onPostExecute; AsyncTask makes the
         * background writes visible on the main thread.
         */
        private var tabId: String? = null
        private var favorite = 0
        private var tab: ZTab? = null

        override fun doInBackground(vararg params: Any?): Boolean {
            // Params are positional and loosely typed: a missing or wrong-typed value becomes
            // null, or 0 for the flag. So execute("42", 1, tab) marks tab 42, and a missing flag
            // means unmark.
            tabId = params.getOrNull(0) as? String
            favorite = (params.getOrNull(1) as? Int) ?: 0
            tab = params.getOrNull(2) as? ZTab
            return try {
                RetrofitHelper.createService(FavoriteApi::class.java)
                    .markFavorite(tabId, favorite, NetworkUtils.getCommonParams()).execute().isSuccessful
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean) {
            // The tab's flag changes only on success; after a failed call it stays as it was,
            // while listeners still hear status false.
            if (result) tab?.isFavorite = favorite == 1
            // The code follows the requested flag, not the outcome: a flag of 1 gives 1701 even
            // when the call failed.
            val code = if (favorite == 1) 1701 else 1702
            for (listener in listeners) {
                // This action sends no start event; the finish carries the tab as data and the tab
                // id as the action name.
                listener.onActionFinished(code, 0, 0, tab, 0, result, null, tabId)
            }
        }
    }
    interface RestaurantBookmarkApi {
        @FormUrlEncoded
        @POST("restaurant/bookmark.json")
        fun updateBookmark(
            @Field("res_id") resId: Int,
            @Field("action") action: String,
            @Field("source") source: String,
            @Field("source_id") sourceId: String,
            @HeaderMap headers: Map<String, String>
        ): Call<Any>
    }

    /**
     * Bookmarks (selected) or un-bookmarks a restaurant. Every listener is told the start
     * (600 add, 601 remove, with the restaurant id) and then the result, with the restaurant id
     * and the status of the call.
     */
    @JvmStatic
    fun updateToggle(isSelected: Boolean, resId: Int, source: String, sourceId: String) {
        // The code is both the listeners' event code and the request's direction: the task sends
        // add for 600 and remove for anything else.
        val code = if (isSelected) 600 else 601
        for (listener in listeners) {
            listener.onActionStarted(code, resId, source, null)
        }
        RestaurantBookmarkTask(code, resId, source, sourceId).execute()
    }

    class RestaurantBookmarkTask(
        private val code: Int,
        private val resId: Int,
        private val source: String,
        private val sourceId: String
    ) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg params: Void?): Boolean {
            return try {
                RetrofitHelper.createService(RestaurantBookmarkApi::class.java)
                    .updateBookmark(resId, if (code == 600) "add" else "remove", source, sourceId,
                        NetworkUtils.getCommonParams()).execute().isSuccessful
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean) {
            for (listener in listeners) {
                // The restaurant id fills both the extra and the response-type slots, and the
                // message slot carries the source, not a server message.
                listener.onActionFinished(code, resId, resId, null, 0, result, source, sourceId)
            }
        }
    }
    /**
     * Address fields are sent as form fields, and the place and common params as more form fields
     * through the field map. The address source goes as a URL query parameter.
     */
    interface AddAddressApi {
        @FormUrlEncoded
        @POST("order/address/upload_user_address.json")
        fun uploadUserAddress(
            @Query("address_source") source: String,
            @Field("res_id") resId: String,
            @Field("event_id") eventId: String,
            @Field("address") address: String,
            @Field("alias") alias: String,
            @Field("address_special_instructions") specialInstructions: String,
            @FieldMap params: Map<String, String>,
            @Field("address_id") addressId: String,
            @Field("temp_add_id") tempAddressId: String,
            @Field("addr_lat") latitude: String,
            @Field("addr_lon") longitude: String,
            @Field("change_vendor_res") changeRestaurant: Int,
            @Field("needs_entity_data") needsEntityData: Int,
            @Field("location_id") locationId: String,
            @Field("poi") poi: String,
            @Field("templated_address") templatedAddress: String,
            @Field("lat") currentLatitude: String,
            @Field("lon") currentLongitude: String,
            @Field("accuracy") accuracy: String,
            @Field("is_map_moved") isMapMoved: Boolean,
            @Field("permission_gps_state") permissionGpsState: Boolean,
            @Field("device_gps_state") deviceGpsState: Boolean,
            @Field("force_address_addition") forceAddressAddition: Boolean,
            @Field("address_input_source") addressInputSource: String
        ): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>
    }

    /**
     * Uploads an address (request code 2403). Every listener is told the start and then the
     * result, with the address id as the second value and the answer's container as data.
     */
    @JvmStatic
    fun addAddress(
        address: String, alias: String, specialInstructions: String, resId: String, eventId: String,
        addressId: String, tempAddressId: String, source: String, latitude: String, longitude: String,
        place: Place?, changeRestaurant: Boolean, locationId: String, poi: String, templatedAddress: String,
        currentLatitude: String, currentLongitude: String, accuracy: String, isMapMoved: Boolean,
        permissionGpsState: Boolean, deviceGpsState: Boolean, forceAddressAddition: Boolean,
        addressInputSource: String
    ) {
        // The listeners' int slot needs a number: "123" gives 123, and an id that does not parse
        // as an int gives 0.
        val id = addressId.toIntOrNull() ?: 0
        for (listener in listeners) {
            listener.onActionStarted(2403, id, source, null)
        }
        // A fresh copy of the common params, so the place params added next leave the shared map
        // untouched; a place key equal to a common key overwrites it.
        val params = HashMap<String, String>(NetworkUtils.getCommonParams())
        place?.getPlaceParams()?.let { params.putAll(it) }
        // Uses enqueue rather than an AsyncTask, and Retrofit delivers the callbacks on the
        // Android main thread by default. needs_entity_data is always sent as 1, and
        // changeRestaurant as 1 or 0.
        RetrofitHelper.createService(AddAddressApi::class.java).uploadUserAddress(
            source, resId, eventId, address, alias, specialInstructions, params, addressId, tempAddressId,
            latitude, longitude, if (changeRestaurant) 1 else 0, 1, locationId, poi, templatedAddress,
            currentLatitude, currentLongitude, accuracy, isMapMoved, permissionGpsState, deviceGpsState,
            forceAddressAddition, addressInputSource
        ).enqueue(object : retrofit2.Callback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> {
            override fun onResponse(
                call: Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>,
                response: retrofit2.Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>
            ) {
                // Non-2xx answers also arrive here, not in onFailure; the result counts as success
                // only with a 2xx status and a parsed body.
                val body = response.body()
                for (listener in listeners) {
                    listener.onActionFinished(2403, id, 0, body, 0, response.isSuccessful && body != null,
                        body?.responseContainer?.errorMessage, source)
                }
            }

            // Reached on network or conversion errors; the throwable's message, which may be null,
            // becomes the listeners' message.
            override fun onFailure(call: Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>, t: Throwable) {
                for (listener in listeners) {
                    listener.onActionFinished(2403, id, 0, null, 0, false, t.message, source)
                }
            }
        })
    }

    interface PlaceOrderApi {
        @POST("order/makeonlineorder.json")
        fun placeOrder(
            @retrofit2.http.Body body: okhttp3.RequestBody,
            @HeaderMap headers: Map<String, String>
        ): Call<PlaceOrderContainer>
    }

    /** The place-order answer: the order made, its tab, and how its payment is to be finished. */
    class PlaceOrderContainer {
        /**
         * Gson fills this from the answer's "response" key; it stays null when that key is absent.
         */
        @com.google.gson.annotations.SerializedName("response")
        var response: com.library.zomato.ordering.data.MakeOnlineOrderResponse? = null
    }

    /**
     * Places the cart's order (the form built from the cart, with its payment method). Every
     * listener is told the start (2100, with the restaurant id) and then the result: the order
     * answer, whether the call succeeded, the order's status and its payment flow.
     */
    class CartRequestTask(
        private val bundle: android.os.Bundle,
        private val formParams: okhttp3.FormBody.Builder,
        private val paymentMethodType: String?,
        private val walletType: String?
    ) : AsyncTask<Void, Void, com.library.zomato.ordering.data.MakeOnlineOrderResponse?>() {

        /**
         * Runs on the main thread before doInBackground, so the start is sent as soon as execute
         * is called.
         */
        override fun onPreExecute() {
            for (listener in listeners) {
                // res_id comes from the bundle, or 0 if it holds none. The payment method goes in
                // the action-name slot and the wallet type in the data slot.
                listener.onActionStarted(2100, bundle.getInt("res_id"), paymentMethodType, walletType)
            }
        }

        override fun doInBackground(vararg params: Void?): com.library.zomato.ordering.data.MakeOnlineOrderResponse? {
            return try {
                // formParams.build() runs here, on the background thread; the result is the
                // container's response field.
                RetrofitHelper.createService(PlaceOrderApi::class.java)
                    .placeOrder(formParams.build(), NetworkUtils.getCommonParams()).execute().body()?.response
            } catch (e: Exception) {
                // An exception, a non-2xx status (no parsed body) or a missing response field all
                // end as null.
                null
            }
        }

        override fun onPostExecute(result: com.library.zomato.ordering.data.MakeOnlineOrderResponse?) {
            for (listener in listeners) {
                // Success means only that an order answer came back. Its status string goes in the
                // message slot and its flow type in the action-name slot, for listeners to judge
                // the order.
                listener.onActionFinished(2100, bundle.getInt("res_id"), 0, result, 0, result != null, result?.status, result?.flowType)
            }
        }
    }
}
