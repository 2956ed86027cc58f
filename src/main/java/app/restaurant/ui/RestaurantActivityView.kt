/*
 * Declares the restaurant screen's actions that other code can call: showing messages and dialogs,
 * updating status and metadata, and opening other screens. Most "open" methods take their
 * arguments packed in an Android Bundle. PhotoUploadTask calls openPhotoUpload and TrackingTask
 * calls showTrackingData on the view they get from the interaction object, and both return without
 * calling it if no view is available. Anything implementing this interface must also implement
 * BookmarksDataManager.
 */
package app.restaurant.ui

import android.os.Bundle

import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.commons.ZLatLng
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.zdatakit.restaurantModals.Review

import app.restaurant.photos.callbacks.BookmarksDataManager

interface RestaurantActivityView : BookmarksDataManager {
    fun showMessage(message: String)
    fun updateStatus(resId: Int, status: String)
    fun showPhoneDialer(phoneNumber: String)
    fun getPageTitle(): String
    fun showReview(review: Review)
    fun showRatingDialog(resId: Int, rating: Double, placeHolder: String, ratingCaption: String)
    fun showDeliveryOption(restaurantId: Int, infoTitle: String, infoDesc: String, infoImageUrl: String, servingOption: Int, isSelected: Boolean)
    /**
     * servingOption is nullable, so callers may open the detail screen without choosing a serving
     * option.
     */
    fun openDetailScreen(servingOption: Int?, detailScreen: Bundle)
    fun openResultScreen(resultScreen: Bundle, type: Int)
    fun showCollection(collectionData: CollectionData)
    /**
     * PhotoUploadTask fills this Bundle with the keys "res_id", "res_name" and "source".
     */
    fun openPhotoUpload(photoDetails: Bundle)
    /**
     * TrackingTask passes an empty searchId when there is no previous search id, so searchId is
     * never null here.
     */
    fun showTrackingData(resId: Int, searchId: String, trackingData: Map<String, String>)
    fun openTimingsScreen(restaurantTimings: Bundle)
    fun openUrlScreen(url: String, restaurantTimings: Bundle)
    fun openOrderScreen(data: Bundle)
    fun openRedScreen(redData: RedData, tracking: Bundle)
    fun refreshPage()
    fun showLocationOnMap(restaurantId: String, loc: ZLatLng)
    fun showOptions(menuOptions: Array<String>, resId: Int, resName: String)
    fun openHelpScreen(helpProperties: Bundle)
    fun openAddressScreen(addressProperties: Bundle)
    fun openMenuScreen(menuProperties: Bundle)
    fun updateMetaData(metaData: RestaurantMetaDataHolder)
    /**
     * menus is nullable, so implementations must handle a null list as well as an empty one.
     */
    fun showMenus(resId: Int, menus: List<TextMenu>?)
    fun showAddressDialog(name: String, formattedAddress: String, addressSource: String, phone: String)
    fun showTabularBottomSheet(data: TabularBottomSheetData)
    fun showBookingDetails(data: BookingDetails)
    fun showMediaSelection(mediaItems: ArrayList<String>, startPosition: Int, resId: Int)
    /**
     * trackingData may be null, while fallbackUrl is required.
     */
    fun openBookingItem(actionItemData: BookingItemModelData, trackingData: Bundle?, fallbackUrl: String)
    fun openSearchScreen(searchData: Bundle)
}
