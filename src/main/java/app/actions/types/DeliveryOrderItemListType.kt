/*
 * Captures SnippetItemListResponse of DeliveryOrderItemData, which getType2 returns for the
 * "res_unrated_orders_snippet" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class DeliveryOrderItemListType : TypeToken<SnippetItemListResponse<DeliveryOrderItemData>?>()
