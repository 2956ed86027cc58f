/*
 * Holds a row of type 3 cards plus visibleCards, a float that defaults to 1.
 */
package com.zomato.ui.lib.organisms.snippets.vallavo.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class VallaVoType3RendererData(
    val visibleCards: Float = 1f,
    val data: List<VallaVoType3>? = null
) : UniversalRvData
