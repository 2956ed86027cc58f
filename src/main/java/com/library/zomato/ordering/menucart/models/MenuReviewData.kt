/*
 * Serializable menu review payload: Gson maps the items key to reviews and list_action to
 * listAction; either may be null when absent.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import java.io.Serializable

data class MenuReviewData(
    @field:Expose
    @field:SerializedName("items")
    val reviews: List<MenuReviewItemData>?,
    @field:Expose
    @field:SerializedName("list_action")
    val listAction: ZHorizontalListActionData?,
) : Serializable
