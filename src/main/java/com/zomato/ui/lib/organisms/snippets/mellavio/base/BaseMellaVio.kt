package com.zomato.ui.lib.organisms.snippets.mellavio.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BaseMellaVio : UniversalRvData {
    /**
     * Subtypes may narrow this to a more specific item type, as HomeMellaVio does.
     */
    val items: List<BaseMellaVioItem?>?
}
