package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The cart's membership plan section. */
class CartGoldPlanSection : Serializable {
    /** The plan's snippet, shown among the cart's dishes. */
    @SerializedName("snippet")
    @Expose
    val data: SnippetResponseData? = null

    /** 1 puts the plan above the dishes; anything else below them. */
    @SerializedName("show_above_dishes")
    @Expose
    val showAboveDishes: Int? = null
}
