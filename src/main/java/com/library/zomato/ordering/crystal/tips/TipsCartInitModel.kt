/*
 * Holds the tips sheet's starting values and is Serializable so TipsCartBottomSheet can read it
 * from a Bundle under "extra_data".
 */
package com.library.zomato.ordering.crystal.tips

import java.io.Serializable
import java.util.HashMap

data class TipsCartInitModel(
    val tabId: String?,
    val tipAmount : Double? = 0.0,
    val resId : Int?,
    val orderStatus : String? = "",
    val defaultTipFlag: Boolean? = false,
    val queryParamsMap : HashMap<String, String>?,
    val isCustomTipSelected : Boolean? = false
) : Serializable
