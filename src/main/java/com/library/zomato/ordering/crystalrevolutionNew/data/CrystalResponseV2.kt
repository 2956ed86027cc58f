/*
 * Models a response object that Gson fills from JSON, with each property bound to the snake_case
 * key in its SerializedName. It bundles order details, header data, timeline data, map data,
 * configuration, background data, blocker data and items, snippet items, a server timestamp and
 * pip data.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.PIPData
import java.io.Serializable

/**
 * Only mapData and items are var, so only they can be replaced after parsing. blockerItems is the
 * one non-nullable property. Java serialization of this object works only if every nested type is
 * also Serializable.
 */
data class CrystalResponseV2(
    @SerializedName("order_details") @Expose val orderDetails: OrderDetails?,
    @SerializedName("header_data") @Expose val headerData: HeaderData?,
    @SerializedName("timeline_data") @Expose val timelineData: TimelineDataV2?,
    @SerializedName("map_data") @Expose var mapData: MapData?,
    @SerializedName("config_data") @Expose val stateConfigData: StateConfigData?,
    @SerializedName("delivery_bg_data") @Expose val deliveryBgData: DeliveryBgData?,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData?,
    @SerializedName("blocker_items") @Expose val blockerItems: List<BlockerItemData>,
    @SerializedName("items") @Expose var items: List<CrystalSnippetItemsData>?,
    @SerializedName("server_timestamp") @Expose val serverTimestamp: Long?,
    @SerializedName("pip_data") @Expose val pipData: PIPData?
) : Serializable
