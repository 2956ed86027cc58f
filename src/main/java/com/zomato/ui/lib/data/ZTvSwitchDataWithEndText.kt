/*
 * Pairs a mutable selected index with optional tab renderer data and a colour config, typed as
 * UniversalRvData. Only selectedPosition can be reassigned.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

class ZTvSwitchDataWithEndText(
    var selectedPosition : Int,
    val tabs : List<TabRendererData>? =null,
    val switchColorConfig: SwitchColorConfig?=null,
): UniversalRvData
