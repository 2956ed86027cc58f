package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import java.io.Serializable

/** What the menu shows in one membership state: its snackbar, when the state has one. */
data class OrderGoldState(
    @Expose
    @SerializedName("snackbar")
    val snackBarData: SnackbarSnippetDataType1? = null
) : Serializable
