/*
 * Describes one transaction tab: its id, its title, whether it is selected, and the transaction
 * items listed under it.
 */
package com.application.zomato.zomatoWallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import java.io.Serializable

/**
 * isSelected is a var so the selection can change after parsing. The items list may itself hold
 * null entries, so code reading transactionsList must skip them.
 */
data class EvlaVikTransactionCategoryData constructor(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = false,

    @SerializedName("id")
    @Expose
    override val id: String?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("items")
    @Expose
    val transactionsList: List<EvlaVikTransactionItemData?>?
    ) : IdentifiableRvData, TitleDataHolder,Serializable
