/*
 * Holds the top-level crystal screen payload as Gson reads it, with each property bound to one
 * JSON key. The banners and items lists both hold CrystalSnippetItemsData, so every element of
 * either list goes through that class's own JSON adapter. Serializable allows the whole response
 * to be passed through Java serialization.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * mapData, orderStatusData and items are var, so code holding a parsed response can replace them
 * in place, while every other property keeps its parsed value.
 */
data class CrystalResponse(

    @Expose
    @SerializedName("order_details")
    val orderDetails: OrderDetails?,

    @Expose
    @SerializedName("header_data")
    val headerData: HeaderData?,

    @Expose
    @SerializedName("banners")
    val banners: List<CrystalSnippetItemsData>?,

    @Expose
    @SerializedName("map_data")
    var mapData: MapData?,

    @Expose
    @SerializedName("delivery_bg_data")
    val deliveryBgData: DeliveryBgData?,

    @Expose
    @SerializedName("announcement_data")
    val announcementData: AnnouncementData?,

    @Expose
    @SerializedName("blocker_data")
    val blockerData: BlockerData?,

    @Expose
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData>,

    @Expose
    @SerializedName("order_status_data")
    var orderStatusData: OrderStatusData?,

    @Expose
    @SerializedName("items")
    var items: List<CrystalSnippetItemsData>?,

    @Expose
    @SerializedName("server_timestamp")
    val serverTimestamp: Long?

) : Serializable
