/*
 * Groups the dashboard's transaction tab categories with the image and title that a tab uses for
 * its empty state, both read by Gson.
 */
package com.application.zomato.zomatoWallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikTabsData constructor(
    @SerializedName("empty_state_object")
    @Expose
    val tabsEmptyStateData: TabsEmptyStateData?,

    @SerializedName("categories")
    @Expose
    val evlaVikCategoriesList: List<EvlaVikTransactionCategoryData>?
) : Serializable
