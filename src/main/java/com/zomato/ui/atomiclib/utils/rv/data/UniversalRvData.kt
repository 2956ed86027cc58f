package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Marker of every item a UniversalAdapter can show; the adapter picks the renderer by the item's class.
 */
interface UniversalRvData : Serializable
