/*
 * Bundles the input for an instruction bottom sheet: title, sheet type, row list and optional
 * bottom text, plus context fields read under tab_id, is_cash_order, source and res_id.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers may leave out bottomText, tabId, source and resId, which default to null, and
 * isCashOrder, which defaults to false.
 */
class InstructionsDataWrapper(
    val title: String?,
    @SerializedName("type")
    @Expose
    val bottomSheetType: InstructionBottomSheetType,
    val dataList: List<UniversalRvData?>?,
    val bottomText: TextData? = null,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("is_cash_order")
    @Expose
    val isCashOrder: Boolean = false,
    @SerializedName("source")
    @Expose
    val source: InstructionsDataSource? = null,
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null
)
